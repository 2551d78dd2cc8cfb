package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

/**
 * An exam plan with its exam sessions (scenes).
 */
public class ExamDetailAllBean implements Serializable {
    public String name;
    public List<ExamDetailBean> scenelist;

    public String getName() {
        return name;
    }

    public List<ExamDetailBean> getScenelist() {
        return scenelist;
    }
}
