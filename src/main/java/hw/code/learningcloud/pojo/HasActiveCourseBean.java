package hw.code.learningcloud.pojo;

import java.io.Serializable;

/**
 * An activation record; planId lists the activated plans as a JSON array text.
 */
public class HasActiveCourseBean implements Serializable {
    public String planId;

    public String getPlanId() {
        return planId;
    }
}
