package hw.code.learningcloud.pojo.note;

import java.io.Serializable;
import java.util.List;

/**
 * The files of a note's directory.
 */
public class NoteStorageBeanList implements Serializable {
    public List<NoteStorageBean> list;

    public List<NoteStorageBean> getList() {
        return list;
    }
}
