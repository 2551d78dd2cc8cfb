/*
 * Drives the exam flow against the training API: listing exam products, starting an attempt,
 * submitting answer records and viewing answers. Each method issues one asynchronous request and
 * decodes the reply with JsonCallback into the bean class it names. A non-null body is posted as
 * data, and failures are posted as error text on the caller's ResultLiveData. The methods share no
 * state; the identifiers that link the steps of an attempt come from the caller.
 */
package app.api;

import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;

import hw.code.learningcloud.pojo.PageInfo;
import hw.code.learningcloud.pojo.exam.ExamInfoBeanNew;
import hw.code.learningcloud.pojo.exam.ExamResult;
import hw.code.learningcloud.pojo.exam.TotalAnswerBean;

import java.util.Objects;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ExamApi {
    public static final ExamApi instance = new ExamApi();

    public static ExamApi getInstance() {
        return instance;
    }

    //List_query
    public void searchProducts(HttpParams params, final ResultLiveData<PageInfo> result) {
        // params become query parameters of the search GET, and the decoded PageInfo is posted
        // unchanged.
        OkGo.get("https://api.training.example/api_gateway/eams_msa/v0.1/exam_plans/commands/search_product")
            .params(params)
            .execute(new JsonCallback<PageInfo>(PageInfo.class) {
                @Override
                public void onSuccess(Response<PageInfo> response) {
                    if (response != null && response.body() != null) {
                        result.postData(response.body());
                    }
                }

                @Override
                public void onError(Response<PageInfo> response) {
                    super.onError(response);
                    result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                }
            });
    }

    public void startExam(String ID, String eid, String event, String sectionID,
                          final ResultLiveData<ExamInfoBeanNew> result) {
        // A POST with no body. The ids go into the path, and event and sectionID go into a query
        // string built by concatenation. For example, eid "p1", ID "u2", event "t3" and sectionID
        // "s4" give
        // .../exam_plans/p1/students/u2/commands/start_exam?trainingPlanId=t3&sectionId=s4.
        OkGo.post("https://api.training.example/api_gateway/eams_msa/v0.1/exam_plans/" + eid + "/" + "students" + "/" + ID
            + "/commands/start_exam?" + "trainingPlanId=" + event + "&sectionId=" + sectionID)
            .execute(new JsonCallback<ExamInfoBeanNew>(ExamInfoBeanNew.class) {
                @Override
                public void onSuccess(Response<ExamInfoBeanNew> response) {
                    if (response != null && response.body() != null) {
                        result.postData(response.body());
                    }
                    Log.e("examtest", "成功了1");
                    System.out.println("response.body()" + response.body());
                }

                @Override
                public void onError(Response<ExamInfoBeanNew> response) {
                    // Base error handling runs first, then the message of response.getException() is posted.
                    super.onError(response);
                    result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                }
            });
    }

    public void submitExamRecords(String eachId, String answer, final ResultLiveData<ExamResult> result) {
        // answer is sent as the JSON body to the records path of plan eachId; for example, eachId
        // "p1" posts to .../exam_plans/p1/exam_behaviour_records.
        OkGo.post("https://api.training.example/api_gateway/eams_msa/v0.1/exam_plans/"
            + eachId + "/exam_behaviour_records").upJson(answer)
            .execute(new JsonCallback<ExamResult>(ExamResult.class) {
                @Override
                public void onSuccess(Response<ExamResult> response) {
                    if (response != null && response.body() != null) {
                        result.postData(response.body());
                    }
                }

                @Override
                public void onError(Response<ExamResult> response) {
                    super.onError(response);
                    // Posts the exception message, or its toString() when the message is null.
                    result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                }
            });
    }

    public void viewAnswer(HttpParams params, final ResultLiveData<TotalAnswerBean> result) {
        // Uses a fixed path, with all selection passed through params as query parameters. The
        // reply is decoded as TotalAnswerBean.
        OkGo.get("https://api.training.example/api_gateway/eams_msa/v0.1/exam_plans/exam_scene/exam_behaviour_records/commands/view_answer")
            .params(params)
            .execute(new JsonCallback<TotalAnswerBean>(TotalAnswerBean.class) {
                @Override
                public void onSuccess(Response<TotalAnswerBean> response) {
                    if (response != null && response.body() != null) {
                        result.postData(response.body());
                    }
                }

                @Override
                public void onError(Response<TotalAnswerBean> response) {
                    super.onError(response);
                    result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                }
            });
    }
}
