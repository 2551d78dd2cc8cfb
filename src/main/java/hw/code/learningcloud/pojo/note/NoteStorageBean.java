package hw.code.learningcloud.pojo.note;

import java.io.Serializable;

/**
 * A file of a note's directory; ext0 "note" marks the note text, storageKey is its file key.
 */
public class NoteStorageBean implements Serializable {
    public String ext0;
    public String storageKey;

    public String getExt0() {
        return ext0;
    }

    public String getStorageKey() {
        return storageKey;
    }
}
