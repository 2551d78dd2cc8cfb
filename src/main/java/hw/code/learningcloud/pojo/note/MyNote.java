package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * Reply of creating a note; nothing of it is read.
 */
public class MyNote implements Serializable {
}
