package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

/**
 * The graded answers of a sitting, by big question.
 */
public class TotalAnswerBean implements Serializable {
    public List<BigAnswerQuestionBean> bigAnswerList;

    public List<BigAnswerQuestionBean> getBigAnswerList() {
        return bigAnswerList;
    }
}
