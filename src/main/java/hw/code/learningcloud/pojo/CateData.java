/*
 * Wraps the category list; getList returns the field as is, so it may be null.
 */
package hw.code.learningcloud.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * The course categories.
 */
public class CateData implements Serializable {
    public List<CateList> list;

    public List<CateList> getList() {
        return list;
    }
}
