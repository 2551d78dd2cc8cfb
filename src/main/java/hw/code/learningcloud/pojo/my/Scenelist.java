package hw.code.learningcloud.pojo.my;

import java.io.Serializable;

/**
 * An exam session of the user's exam.
 */
public class Scenelist implements Serializable {
    public String examPlanId;
    public int durationTime;

    public String getExamPlanId() {
        return examPlanId;
    }

    public int getDurationTime() {
        return durationTime;
    }
}
