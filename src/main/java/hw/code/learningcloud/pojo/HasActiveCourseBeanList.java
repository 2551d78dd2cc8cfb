/*
 * Wraps the activation records; each record's planId still needs parsing as a JSON array.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The user's activation records.
 */
public class HasActiveCourseBeanList implements Serializable {
    public List<HasActiveCourseBean> list;

    public List<HasActiveCourseBean> getList() {
        return list;
    }
}
