/*
 * Loads and updates a trainer's teaching arrangements through OkGo, posting results into a
 * ResultLiveData supplied by the caller. Three GET methods receive typed bodies through
 * JsonCallback and post them only when non-null. Their errors use the exception message, or the
 * exception's string form when the message is null. The approval POST reads a status and msg
 * envelope with org.json instead. None of the methods posts start or finish signals.
 */
package app.api;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.pojo.TeachPlanData;
import hw.code.learningcloud.pojo.TeachPlanDetailBean;
import hw.code.learningcloud.pojo.TeacherEvalutionBean;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;

public class TeachPlanApi {
    /**
     * Shared singleton; the class has no fields, so calls are independent.
     */
    public static final TeachPlanApi instance = new TeachPlanApi();

    public static TeachPlanApi getInstance(){
        return  instance;
    }

    /**
     * 获取讲师的培训安排信息
     */
    public void loadWorkPlans(HttpParams params, ResultLiveData<TeachPlanData>  result) {
        // OkGo places HttpParams on a GET as query parameters, so paging or filter values from the
        // caller go into the URL.
        OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trainers/app/workplans").params(params)
                .execute(new JsonCallback<TeachPlanData>(TeachPlanData.class) {
                    @Override
                    public void onError(Response<TeachPlanData> response) {

                        // Objects.toString returns the second argument when the message is null.
                        // For example, a NullPointerException without a message posts
                        // "java.lang.NullPointerException".
                        result.postError(Objects.toString(response.getException().getMessage(), String.valueOf(response.getException())));
                    }

                    @Override
                    public void onSuccess(Response<TeachPlanData>  response) {
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        }
                    }
                });
    }



    /**
     * 同意授课任务
     */
    public void approveTeachingTask(String params, ResultLiveData<String> result){
        // params is a JSON string sent as the body, and the raw response is parsed with org.json.
        OkGo.post("https://api.training.example/api_gateway/tms/tms_msa/v0.4/trainers/commands/approveTeachingTask").upJson(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        // optInt gives 0 when status is missing, so such a body takes the failure
                        // branch; optString gives an empty string for a missing msg.
                        int status = obj.optInt("status");
                        String msg = obj.optString("msg");
                        if (status == 1 ) {
                            result.postData("");
                        } else {
                           result.postError(msg);
                        }
                    } catch (JSONException e) {
                        // A body that is not JSON posts the parse error. There is no onError, so
                        // network failures leave observers without any signal.
                        e.printStackTrace();
                        result.postError(Objects.toString(e.getMessage(), e.toString()));
                    }
                }
            }
        });
    }

    /**
     * 讲师端:安排详情
     */
    public void loadWorkPlanDetail(String workPlanId, ResultLiveData<TeachPlanDetailBean> result) {
        // workPlanId is appended directly as the last path segment, so the caller supplies the
        // exact value.
        OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/trainers/app/workplans/" + workPlanId)
                .execute(new JsonCallback<TeachPlanDetailBean>(TeachPlanDetailBean.class) {
                    @Override
                    public void onError(Response<TeachPlanDetailBean> response) {
                        result.postError(Objects.toString(response.getException().getMessage(), String.valueOf(response.getException())));
                    }

                    @Override
                    public void onSuccess(Response<TeachPlanDetailBean>  response) {
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        }
                    }
                });
    }

    /**
     * 评价分页查询
     */
    public void loadTeacherEvaluation(HttpParams params, ResultLiveData<TeacherEvalutionBean>  result) {
        // Paged evaluation search; HttpParams become query parameters and a non-null typed body is
        // posted.
        OkGo.get("https://api.training.example/api_gateway/tms/tms_msa/v0.1/classification/commands/search/teacherEvalution").params(params)
                .execute(new JsonCallback<TeacherEvalutionBean>(TeacherEvalutionBean.class) {
                    @Override
                    public void onError(Response<TeacherEvalutionBean> response) {

                        result.postError(Objects.toString(response.getException().getMessage(), String.valueOf(response.getException())));
                    }

                    @Override
                    public void onSuccess(Response<TeacherEvalutionBean>  response) {
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        }
                    }
                });
    }

}
