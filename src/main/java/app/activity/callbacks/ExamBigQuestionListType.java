package app.activity.callbacks;

import com.google.gson.reflect.TypeToken;

import hw.code.learningcloud.page.activity.ExamActivity;
import hw.code.learningcloud.pojo.exam.ExamPaperBigQuestionNew;

import java.util.List;

/**
 * - Type token that keeps the generic type List&lt;ExamPaperBigQuestionNew&gt; at runtime.
 */
public class ExamBigQuestionListType extends TypeToken<List<ExamPaperBigQuestionNew>> {
    /**
     * The activity argument is not used; only the token's generic type matters.
     */
    public ExamBigQuestionListType(ExamActivity activity) {
    }
}
