/*
 * Wraps two asynchronous OkGo GET requests whose results reach the caller through a supplied
 * ResultLiveData rather than a return value. One reads the class training plan collection with the
 * caller's query parameters and posts only the list inside the parsed body. The other reads one
 * training plan by id through a callback that also receives an Activity. Beyond its shared
 * instance the class holds no state.
 */
package app.api;

import android.app.Activity;

import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassDataBean;
import hw.code.learningcloud.pojo.videoplay.LiveBeanList;

import java.util.List;
import java.util.Objects;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import app.net.callback.LoadingCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 首页开班
 */
public class ClassPlanRepository {

    /**
     * Created eagerly when the class loads; getInstance hands back this same object on every call.
     */
    public static final ClassPlanRepository instance = new ClassPlanRepository();

    public static ClassPlanRepository getInstance() {
        return instance;
    }

    /**
     * 获取开班计划列表
     *
     * @param params
     * @param liveData
     */
    public void fetchClassAndTrainPlans(HttpParams params, ResultLiveData<List<ClassAndTrainBean>> liveData) {
        // Same endpoint and parameters as HomeRepository.fetchClassPlans, but success posts
        // body.getList() instead of the whole ClassDataBean, so observers see only the list.
        OkGo.<ClassDataBean>get("https://api.eduhub.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan")
                .params(params)
                .execute(new JsonCallback<ClassDataBean>(ClassDataBean.class) {
                    @Override
                    public void onError(Response<ClassDataBean> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<ClassDataBean> response) {
                        // A missing body posts nothing, so observers then get only the setFinish
                        // signal from onFinish.
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body().getList());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The inherited onFinish() runs before setFinish, and setFinish does not depend
                        // on the body.
                        super.onFinish();
                        liveData.setFinish();
                    }
                });
    }

    /**
     * 视频直播列表请求
     *
     * @param mActivity
     * @param trainId
     * @param liveData
     */
    public void fetchLiveList(Activity mActivity, String trainId, ResultLiveData<LiveBeanList> liveData) {
        // trainId is appended as the last path segment, and no query parameters are sent.
        String url = "https://api.eduhub.example/api_gateway/tms/tms_msa/v0.1/trainingplan/" + trainId;
        OkGo.<LiveBeanList>get(url)
                .execute(new LoadingCallback<LiveBeanList>(mActivity, LiveBeanList.class) {
                    @Override
                    public void onError(Response<LiveBeanList> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<LiveBeanList> response) {
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        } else {
                            liveData.postError("is null");
                        }
                    }
                });
    }

}
