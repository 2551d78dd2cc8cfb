package app.viewmodel;

import androidx.lifecycle.ViewModel;

import com.lzy.okgo.model.HttpParams;

import app.api.HomeRepository;
import app.api.MemberRepository;
import app.livedata.ResultLiveData;
import hw.code.learningcloud.pojo.HasActiveCourseBeanList;
import hw.code.learningcloud.pojo.home.ClassDataBean;

/**
 * Activation by code: the user's activation records of a code and the plans the code opens.
 */
public class ActiveCourseViewModel extends ViewModel {

    public final ResultLiveData<HasActiveCourseBeanList> activeCourses = new ResultLiveData<>();
    public final ResultLiveData<ClassDataBean> classAndTrains = new ResultLiveData<>();

    /**
     * Activation records matching the code and user in params.
     */
    public void checkActivation(HttpParams params) {
        MemberRepository.getInstance().fetchActivationRecords(params, activeCourses);
    }

    /**
     * Plans whose enrol code is in params.
     */
    public void loadClassAndTrains(HttpParams params) {
        HomeRepository.getInstance().fetchClassPlans(params, classAndTrains);
    }
}
