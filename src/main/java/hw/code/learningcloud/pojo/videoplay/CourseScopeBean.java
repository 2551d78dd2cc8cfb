package hw.code.learningcloud.pojo.videoplay;

import java.io.Serializable;

/**
 * The article scope of a course.
 */
public class CourseScopeBean implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
