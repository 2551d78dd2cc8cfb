/*
 * One page of VideoNoteBean entries with total, a count stored apart from list and not derived
 * from its size.
 */
package hw.code.learningcloud.pojo.note;

import java.io.Serializable;
import java.util.List;

/**
 * One page of notes.
 */
public class VideoNoteBeanList implements Serializable {
    public int total;
    public List<VideoNoteBean> list;

    public int getTotal() {
        return total;
    }

    public List<VideoNoteBean> getList() {
        return list;
    }
}
