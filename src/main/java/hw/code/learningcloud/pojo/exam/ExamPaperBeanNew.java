package hw.code.learningcloud.pojo.exam;

import java.io.Serializable;
import java.util.List;

/**
 * An exam paper: its big questions (groups).
 */
public class ExamPaperBeanNew implements Serializable {
    public List<ExamPaperBigQuestionNew> examinationDetail;

    public List<ExamPaperBigQuestionNew> getExaminationDetail() {
        return examinationDetail;
    }
}
