package hw.code.learningcloud.pojo.my;

import java.io.Serializable;
import java.util.List;

/**
 * One of the user's exams: the exam plan with its sessions, and the scores of the user's sittings.
 */
public class MyExamList implements Serializable {
    public ExamPlan4SearchVO examPlan4SearchVO;
    public List<Scores> scores;

    public ExamPlan4SearchVO getExamPlan4SearchVO() {
        return examPlan4SearchVO;
    }

    public List<Scores> getScores() {
        return scores;
    }

    public static class ExamPlan4SearchVO implements Serializable {
        public String picture;
        public List<Scenelist> scenelist;

        public String getPicture() {
            return picture;
        }

        public List<Scenelist> getScenelist() {
            return scenelist;
        }
    }
}
