package app.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import app.api.HomeRepository;
import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.CateList;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.LangBean;
import hw.code.learningcloud.pojo.LookUpData;
import hw.code.learningcloud.pojo.home.ClassDataBean;
import hw.code.learningcloud.pojo.home.TrainPlanConfigData;

/**
 * Course lists filtered by training type and category, the training and activity types to pick
 * from, and the training plans of a class.
 */
public class TrainConfigViewModel extends ViewModel {

    public final ResultLiveData<ClassDataBean> courseList = new ResultLiveData<>();
    public final ResultLiveData<List<CateList>> trainTypes = new ResultLiveData<>();
    public final ResultLiveData<List<CateList>> activityTypes = new ResultLiveData<>();
    public final ResultLiveData<TrainPlanConfigData> configData = new ResultLiveData<>();

    public void getCourseList(HttpParams params) {
        HomeRepository.getInstance().fetchClassPlans(params, courseList);
    }

    /**
     * The training types of the stored course category dictionary ("courseCategory", saved at
     * start-up), after an "all" entry with an empty id.
     */
    public void getTrainTypes() {
        trainTypes.postData(toCateList(PreferenceUtil.getString("courseCategory", "")));
    }

    /**
     * The activity types: the dictionary of the STANDARD_ACITVITY_SUBCODE lookup, which the
     * activity type ids of the plans refer to, after an "all" entry with an empty id.
     */
    public void getActivityTypes() {
        HttpParams params = new HttpParams();
        params.put("pageNum", 1);
        params.put("pageSize", 1000);
        params.put("type", "STANDARD_ACITVITY_SUBCODE");
        OkGo.<LookUpData>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/basedatas")
                .params(params)
                .execute(new JsonCallback<LookUpData>(LookUpData.class) {
                    @Override
                    public void onSuccess(Response<LookUpData> response) {
                        LookUpData data = response.body();
                        String json = data != null && data.getList() != null && data.getList().size() > 0
                                ? data.getList().get(0).getJsonData() : "";
                        activityTypes.postData(toCateList(json));
                    }

                    @Override
                    public void onError(Response<LookUpData> response) {
                        activityTypes.postError(String.valueOf(response.getException().getMessage()));
                    }
                });
    }

    /**
     * "All" followed by one entry per dictionary item: its code as id and its name in both
     * languages as the node name.
     */
    private List<CateList> toCateList(String dictionaryJson) {
        List<CateList> list = new ArrayList<>();
        list.add(new CateList("{\"zh_CN\":\"全部\",\"en_US\":\"All\"}", ""));
        if (!TextUtils.isEmpty(dictionaryJson)) {
            Gson gson = new Gson();
            CourseCategoryDetailBean detail = gson.fromJson(dictionaryJson, CourseCategoryDetailBean.class);
            if (detail != null && detail.getItemList() != null) {
                for (CourseCategoryTypeBean type : detail.getItemList()) {
                    LangBean name = new LangBean();
                    name.setZh_CN(type.getItem().getZh_CN());
                    name.setEn_US(type.getItem().getEn_US());
                    list.add(new CateList(gson.toJson(name), type.getItemCode()));
                }
            }
        }
        return list;
    }

    /**
     * Training plans of the class with id classId.
     */
    public void requestTrainConfigs(HttpParams params, String classId) {
        HomeRepository.getInstance().fetchTrainPlanConfig(configData, params, classId);
    }
}
