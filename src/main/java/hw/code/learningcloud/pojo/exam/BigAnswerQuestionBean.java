package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

/**
 * The graded answers of one big question.
 */
public class BigAnswerQuestionBean implements Serializable {
    public List<SmallAnswerQuestionBean> smallAnswerList;

    public List<SmallAnswerQuestionBean> getSmallAnswerList() {
        return smallAnswerList;
    }
}
