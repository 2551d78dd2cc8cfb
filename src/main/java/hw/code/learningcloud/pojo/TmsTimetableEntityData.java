package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The timetable entries of a class.
 */
public class TmsTimetableEntityData implements Serializable {
    public List<TmsTimetableEntity> list;

    public List<TmsTimetableEntity> getList() {
        return list;
    }
}
