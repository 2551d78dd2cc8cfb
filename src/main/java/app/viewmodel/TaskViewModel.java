package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.TeachPlanApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.TeachPlanData;
import hw.code.learningcloud.pojo.TeachPlanDetailBean;
import hw.code.learningcloud.pojo.TeacherEvalutionBean;

/**
 * The teacher's teaching tasks: plan lists, plan detail, satisfaction and accepting or rejecting a
 * task, all through TeachPlanApi.
 */
public class TaskViewModel extends ViewModel {

    public final ResultLiveData<TeachPlanData> teachPlanData = new ResultLiveData<>();
    public final ResultLiveData<TeacherEvalutionBean> evaluationData = new ResultLiveData<>();
    public final ResultLiveData<TeachPlanDetailBean> teachPlanDetail = new ResultLiveData<>();
    /**
     * Status change sent from the plan detail page.
     */
    public final ResultLiveData<String> updateStatusResult = new ResultLiveData<>();
    /**
     * Status change sent from the teacher home cards.
     */
    public final ResultLiveData<String> operateResult = new ResultLiveData<>();

    public void requestTeachPlans(HttpParams params) {
        TeachPlanApi.getInstance().loadWorkPlans(params, teachPlanData);
    }

    public void requestEvaluation(HttpParams params) {
        TeachPlanApi.getInstance().loadTeacherEvaluation(params, evaluationData);
    }

    public void loadTeachPlanDetail(String planId) {
        TeachPlanApi.getInstance().loadWorkPlanDetail(planId, teachPlanDetail);
    }

    /**
     * json holds taskId and the new teachingPlanStatus.
     */
    public void updateTeachPlanStatus(String json) {
        TeachPlanApi.getInstance().approveTeachingTask(json, updateStatusResult);
    }

    public void updateTaskStatus(String json) {
        TeachPlanApi.getInstance().approveTeachingTask(json, operateResult);
    }
}
