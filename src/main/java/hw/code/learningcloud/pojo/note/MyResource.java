package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * Reply of creating the resource a note belongs to; its id names the note.
 */
public class MyResource implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
