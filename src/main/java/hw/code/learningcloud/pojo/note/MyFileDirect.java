package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * Reply of saving a note's file directory entry; nothing of it is read.
 */
public class MyFileDirect implements Serializable {
}
