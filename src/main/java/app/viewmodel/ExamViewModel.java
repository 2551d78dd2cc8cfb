package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.ExamApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.exam.ExamInfoBeanNew;
import hw.code.learningcloud.pojo.exam.ExamResult;
import hw.code.learningcloud.pojo.exam.TotalAnswerBean;

/**
 * An online exam: starting it, handing in answers and reading the graded answers, through ExamApi.
 */
public class ExamViewModel extends ViewModel {

    public final ResultLiveData<ExamInfoBeanNew> examInfoData = new ResultLiveData<>();
    /**
     * Reply to an answer record sent with commitAnswers.
     */
    public final ResultLiveData<ExamResult> behaviorData = new ResultLiveData<>();
    /**
     * Remaining screen switches; no request of this model fills it.
     */
    public final ResultLiveData<ExamResult> screenTimesData = new ResultLiveData<>();
    public final ResultLiveData<TotalAnswerBean> bigAnswerData = new ResultLiveData<>();

    /**
     * Starts the exam scene sceneId for the user, within the training plan courseId and section
     * sectionId.
     */
    public void loadExamInfo(String userId, String sceneId, String courseId, String sectionId) {
        ExamApi.getInstance().startExam(userId, sceneId, courseId, sectionId, examInfoData);
    }

    public void commitAnswers(String examPlanId, String json) {
        ExamApi.getInstance().submitExamRecords(examPlanId, json, behaviorData);
    }

    /**
     * Graded answers of the exam session named in params.
     */
    public void postSession(HttpParams params) {
        ExamApi.getInstance().viewAnswer(params, bigAnswerData);
    }
}
