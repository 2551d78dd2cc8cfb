package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import java.util.List;

import app.api.ClassPlanRepository;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.videoplay.LiveBeanList;

/**
 * Live classes of the live home page: those still running and those that have ended.
 */
public class NoticeViewModel extends ViewModel {

    public final ResultLiveData<List<ClassAndTrainBean>> currentLives = new ResultLiveData<>();
    public final ResultLiveData<List<ClassAndTrainBean>> endedLives = new ResultLiveData<>();
    /**
     * Live settings of a chosen class; no request of this model fills it.
     */
    public final ResultLiveData<LiveBeanList> liveInfo = new ResultLiveData<>();

    public void loadCurrentLives(HttpParams params) {
        ClassPlanRepository.getInstance().fetchClassAndTrainPlans(params, currentLives);
    }

    public void loadEndedLives(HttpParams params) {
        ClassPlanRepository.getInstance().fetchClassAndTrainPlans(params, endedLives);
    }
}
