package hw.code.learningcloud.pojo.discuss;

import java.io.Serializable;

/**
 * Reply of posting a discussion; nothing of it is read.
 */
public class WriteDiscuss implements Serializable {
}
