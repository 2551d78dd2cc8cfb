package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * Reply of collecting a note: the id of the favourite.
 */
public class NoteCollectBean implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
