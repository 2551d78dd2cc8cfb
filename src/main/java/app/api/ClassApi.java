/*
 * Wraps the service's class, exam, report, certificate, trip, user and file endpoints in one
 * stateless singleton, and each method starts one OkGo request and reports back only through the
 * ResultLiveData the caller passes in. A method builds the address from a fixed path plus an id,
 * the stored user id or query HttpParams, calls execute and returns at once. The callback later
 * posts the parsed body with postData or the exception text with postError. Some callbacks also
 * call setFinish after super.onFinish(), some have no end signal, and downloadFile alone uses
 * postStart and postFinish, so a caller waiting for completion must know which method it called.
 */
package app.api;

import android.app.Activity;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;

import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.CePingReportData;
import hw.code.learningcloud.pojo.CerData;
import hw.code.learningcloud.pojo.ExamPlan4BaseVOBean;
import hw.code.learningcloud.pojo.ImplementPlanDetail;
import hw.code.learningcloud.pojo.MappingData;
import hw.code.learningcloud.pojo.OuterClassInfoBean;
import hw.code.learningcloud.pojo.ParkBean;
import hw.code.learningcloud.pojo.TmsTimetableEntityData;
import hw.code.learningcloud.pojo.TrainnerData;
import hw.code.learningcloud.pojo.TripData;
import hw.code.learningcloud.pojo.home.ClassItemListBean;
import hw.code.learningcloud.pojo.my.MyExamData;
import hw.code.learningcloud.pojo.my.MylearningData;

import java.io.File;
import java.util.Objects;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import com.google.gson.Gson;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;

public class ClassApi {
    /**
     * Created eagerly when the class loads; the class keeps no other fields, so every caller
     * shares this object without sharing any request state, and concurrent calls only meet in the
     * ResultLiveData objects they pass.
     */
    public static final ClassApi instance = new ClassApi();

    /**
     * Returns the same object as the public instance field, so either can be used.
     */
    public static ClassApi getInstance() {
        return instance;
    }

    /**
     * params are attached to the GET as query parameters; execute queues the request and returns,
     * and data hears back only from the callback below.
     */
    public void getMyClasses(ResultLiveData<ClassItemListBean> data, HttpParams params) {
        // The body goes to data without a null check, so observers can receive null when
        // response.body() yields nothing.
        OkGo.<ClassItemListBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/classes/forMyself")
                .params(params)
                .execute(new JsonCallback<ClassItemListBean>(ClassItemListBean.class) {
                    @Override
                    public void onSuccess(Response<ClassItemListBean> response) {
                        data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<ClassItemListBean> response) {
                        // A failure whose getMessage() is null posts the exception's string form
                        // instead.
                        Throwable e = response.getException();
                        data.postError(e.getMessage() != null ? e.getMessage() : String.valueOf(e));
                    }

                    @Override
                    public void onFinish() {
                        // super.onFinish() runs first; setFinish then tells observers the request
                        // has ended.
                        super.onFinish();
                        data.setFinish();

                    }
                });
    }

    public void getMyExamRecords(ResultLiveData<MyExamData> data, HttpParams params) {
        // The path ends with the value stored under user_id, read at the moment of the call, so a
        // change of user is picked up by the next call; with nothing stored the given default is
        // appended instead.
        OkGo.<MyExamData>get("https://api.learning.example/api_gateway/eams_msa/v0.1/exam_plans/exam_behaviour_records/"
                        + PreferenceUtil.getString("user_id", ""))
                .params(params)
                .execute(new JsonCallback<MyExamData>(MyExamData.class) {
                    @Override
                    public void onSuccess(Response<MyExamData> response) {
                        // A null response or null body is dropped: nothing is posted, and only the
                        // onFinish() override below marks data finished.
                        if (response != null && response.body() != null)
                            data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<MyExamData> response) {
                        // Objects.toString returns the message when it is non-null and otherwise
                        // the second argument, which is computed either way; an exception with no
                        // message, such as a bare java.net.SocketTimeoutException, posts
                        // "java.net.SocketTimeoutException".
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        data.setFinish();

                    }
                });
    }

    public void getLearningReports(ResultLiveData<MylearningData> data, HttpParams params) {
        // Same path and params as getPingReports, but the body is read as MylearningData and this
        // callback ends with setFinish while that one does not.
        OkGo.<MylearningData>get("https://api.learning.example/api_gateway/lms_msa/v0.1/learn_reports")
                .params(params)
                .execute(new JsonCallback<MylearningData>(MylearningData.class) {
                    @Override
                    public void onSuccess(Response<MylearningData> response) {
                        if (response != null && response.body() != null)
                            data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<MylearningData> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        data.setFinish();

                    }
                });
    }

    public void getTrainLocation(ResultLiveData<ParkBean> data, String id) {
        // id is concatenated as the last path segment with no encoding, so id "7" gives
        // TrainLocations/7 and a null id gives the segment "null"; no query params are sent.
        OkGo.<ParkBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/TrainLocations/" + id)
                .execute(new JsonCallback<ParkBean>(ParkBean.class) {
                    @Override
                    public void onSuccess(Response<ParkBean> response) {
                        // The body is posted even when null, as in getMyClasses, getTrips,
                        // getOuterClass and downloadFile, so observers here must handle a null
                        // value.
                        data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<ParkBean> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        data.setFinish();

                    }
                });
    }

    public void getTrips(ResultLiveData<TripData> data, HttpParams params) {
        OkGo.<TripData>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/trips")
                .params(params)
                .execute(new JsonCallback<TripData>(TripData.class) {
                    @Override
                    public void onSuccess(Response<TripData> response) {
                        // Posted unchecked; setFinish in onFinish follows whether this ran or
                        // onError did.
                        data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<TripData> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        data.setFinish();

                    }
                });
    }

    public void getTimetables(ResultLiveData<TmsTimetableEntityData> data, HttpParams params) {
        // Uses the v0.2 timetables path with the caller's query params; results are read as
        // TmsTimetableEntityData.
        OkGo.<TmsTimetableEntityData>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/timetables")
                .params(params)
                .execute(new JsonCallback<TmsTimetableEntityData>(TmsTimetableEntityData.class) {
                    @Override
                    public void onSuccess(Response<TmsTimetableEntityData> response) {
                        if (response != null && response.body() != null)
                            data.postData(response.body());
                    }

                    // There is no onFinish() override in this callback, so data gets a body or an error
                    // from this request but never setFinish.
                    @Override
                    public void onError(Response<TmsTimetableEntityData> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

    public void getCertificates(ResultLiveData<CerData> data, HttpParams params) {
        // Guarded like getMyExamRecords: a null body posts nothing, leaving setFinish as the only
        // signal observers receive.
        OkGo.<CerData>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/electroniccertificate/mycertificate")
                .params(params)
                .execute(new JsonCallback<CerData>(CerData.class) {
                    @Override
                    public void onSuccess(Response<CerData> response) {
                        if (response != null && response.body() != null)
                            data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<CerData> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        data.setFinish();

                    }
                });
    }

    public void getPingReports(ResultLiveData<CePingReportData> data, HttpParams params) {
        // Same path as getLearningReports, read into CePingReportData; with no onFinish override,
        // data sees a body or an error and never setFinish.
        OkGo.<CePingReportData>get("https://api.learning.example/api_gateway/lms_msa/v0.1/learn_reports")
                .params(params)
                .execute(new JsonCallback<CePingReportData>(CePingReportData.class) {
                    @Override
                    public void onSuccess(Response<CePingReportData> response) {
                        if (response != null && response.body() != null)
                            data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<CePingReportData> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

    public void getUserMapping(ResultLiveData<MappingData> data, String id) {
        // id ends the v0.2 users path. This callback, like those of getTimetables, getPingReports,
        // getImplementPlan, getExamPlanDetail and postTrainerRecord, has no onFinish, so a null
        // body here reaches data as nothing at all.
        OkGo.<MappingData>get("https://api.learning.example/api_gateway/uams_msa/v0.2/users/" + id)
                .execute(new JsonCallback<MappingData>(MappingData.class) {
                    @Override
                    public void onSuccess(Response<MappingData> response) {
                        if (response != null && response.body() != null)
                            data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<MappingData> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

    public void getImplementPlan(ResultLiveData<ImplementPlanDetail> data, String id) {
        // id ends the v0.2 implements_plans path; no params are sent, and the end of the request
        // shows only as postData or postError.
        OkGo.<ImplementPlanDetail>get("https://api.learning.example/api_gateway/eams_msa/v0.2/implements_plans/" + id)
                .execute(new JsonCallback<ImplementPlanDetail>(ImplementPlanDetail.class) {
                    @Override
                    public void onSuccess(Response<ImplementPlanDetail> response) {
                        if (response != null && response.body() != null)
                            data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<ImplementPlanDetail> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

    public void getOuterClass(ResultLiveData<OuterClassInfoBean> data, String id) {
        // id ends the outnetclasses path; the body is posted unchecked and setFinish follows
        // success or failure.
        OkGo.<OuterClassInfoBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/outnetclasses/" + id)
                .execute(new JsonCallback<OuterClassInfoBean>(OuterClassInfoBean.class) {
                    @Override
                    public void onSuccess(Response<OuterClassInfoBean> response) {
                        data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<OuterClassInfoBean> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        data.setFinish();
                    }
                });
    }

    /**
     * 下载文件
     *
     * @param path 文件id
     */
    public void downloadFile(ResultLiveData<File> data, String path, Activity activity) {
        // path is the file id. It ends the download URL and, with ".jpg" appended, is passed to
        // FileCallback. For example, id "abc" gives "abc.jpg", and every id gets that suffix.
        OkGo.<File>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/" + path)
                .execute(new FileCallback(path + ".jpg") {
                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        // Runs before the download starts; no other method in this class signals a
                        // start, so only download observers get postStart.
                        data.postStart();
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        // response.body() is the File written by FileCallback under the name built
                        // from path.
                        data.postData(response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        Throwable e = response.getException();
                        // A failure with no message posts the exception's string form, matching
                        // the JSON methods above.
                        data.postError(e.getMessage() != null ? e.getMessage() : String.valueOf(e));
                    }

                    @Override
                    public void onFinish() {
                        // No super.onFinish() call is made here, unlike the JsonCallback variants in this
                        // class.
                        data.postFinish();
                    }
                });
    }

    public void getExamPlanDetail(ResultLiveData<ExamPlan4BaseVOBean> data, String id) {
        // id sits between two path segments, so id "42" gives exam_plans/42/commands/detail; a
        // null id gives exam_plans/null/commands/detail.
        OkGo.<ExamPlan4BaseVOBean>get("https://api.learning.example/api_gateway/eams_msa/v0.1/exam_plans/" + id + "/commands/detail")
                .execute(new JsonCallback<ExamPlan4BaseVOBean>(ExamPlan4BaseVOBean.class) {
                    @Override
                    public void onSuccess(Response<ExamPlan4BaseVOBean> response) {
                        if (response != null && response.body() != null) {
                            data.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<ExamPlan4BaseVOBean> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

    public void postTrainerRecord(ResultLiveData<TrainnerData> data, String classId, String userId) {
        // userId and classId are collected into HttpParams only to be turned into the string body
        // by Gson().toJson. The request carries that string, not form params.
        HttpParams p = new HttpParams();
        p.put("userId", userId);
        p.put("classId", classId);
        // Gson turns the HttpParams object itself into the JSON text sent as the body.
        String jsonP = new Gson().toJson(p);
        // OkGo.post with upJson sends jsonP as the body. No params() call follows, so nothing else is
        // added to the request.
        OkGo.<TrainnerData>post("https://api.learning.example/api_gateway/tms/tms_msa/v0.1/traineerecords")
                .upJson(jsonP)
                .execute(new JsonCallback<TrainnerData>(TrainnerData.class) {
                    @Override
                    public void onSuccess(Response<TrainnerData> response) {
                        // Only a non-null body is posted; with no onFinish override, a null body
                        // leaves data without any callback.
                        if (response != null && response.body() != null) {
                            data.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<TrainnerData> response) {
                        data.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

}
