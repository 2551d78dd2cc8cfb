package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;

/**
 * Reply to an exam behaviour record (hand-in, answer, screen switch). behaviourTypeId "0" is the
 * final hand-in (onlineRecordVO is the sitting), "3" an answer (description echoes the paper).
 */
public class ExamResult implements Serializable {
    public String behaviourTypeId;
    public String currentQuestionId;
    public String description;
    public int usedExamTimes;
    public int remainSwitchScreenNum;
    public ExamRecordVO onlineRecordVO;

    public String getBehaviourTypeId() {
        return behaviourTypeId;
    }

    public String getCurrentQuestionId() {
        return currentQuestionId;
    }

    public String getDescription() {
        return description;
    }

    public int getUsedExamTimes() {
        return usedExamTimes;
    }

    public int getRemainSwitchScreenNum() {
        return remainSwitchScreenNum;
    }

    public ExamRecordVO getOnlineRecordVO() {
        return onlineRecordVO;
    }
}
