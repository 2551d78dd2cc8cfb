package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;

/**
 * Reply of posting a reply; nothing of it is read.
 */
public class ReplyBean implements Serializable {
}
