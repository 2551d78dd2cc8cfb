/*
 * Sends the self-assessment search with the caller's params through ExamApi and exposes the paged
 * reply on examPlanData for the list screen to observe.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.ExamApi;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.PageInfo;

/**
 * Evaluation plans for the self-assessment list, through ExamApi.
 */
public class ExamPlanViewModel extends ViewModel {

    public final ResultLiveData<PageInfo> examPlanData = new ResultLiveData<>();

    public void getExamPlans(HttpParams params) {
        ExamApi.getInstance().searchProducts(params, examPlanData);
    }
}
