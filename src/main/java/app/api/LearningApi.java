/*
 * Sends asynchronous OkGo HTTP requests to a learning-service gateway for training plans, course
 * sign-up, exam plans, sign-up records and class training plans. Each result goes into a
 * ResultLiveData that the caller supplies. Each public method builds one GET or POST request and
 * runs it with an anonymous JsonCallback typed to the expected body class, so the JSON is parsed
 * before onSuccess sees the body. Every onError calls super.onError first, then posts the
 * exception message, or the exception's toString when the message is null. The class holds no
 * mutable fields, and callers share the single INSTANCE.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.exam.ExamDetailAllBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBeanData;
import hw.code.learningcloud.pojo.signup.CourseSignUpBean;
import hw.code.learningcloud.pojo.signup.SignUpList;
import hw.code.learningcloud.pojo.videoplay.LiveBeanList;

import java.util.Objects;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * <p>
 * 云学访问
 */
public class LearningApi {

    /**
     * Created eagerly when the class initializes, so getInstance() hands every caller the same
     * object without any locking.
     */
    public static final LearningApi INSTANCE = new LearningApi();

    public static LearningApi getInstance() {
        return INSTANCE;
    }

    /**
     * 培训计划
     */
    public void fetchTrainingPlan(String id, final ResultLiveData<LiveBeanList> result) {
        // The id is concatenated into the path without encoding, so it must already be a valid
        // path segment; a null id becomes the literal text "null" in the URL.
        OkGo.get("https://api.learning-portal.example/api_gateway/tms/tms_msa/v0.1/trainingplan/" + id).execute(new JsonCallback<LiveBeanList>(LiveBeanList.class) {
            @Override
            public void onError(Response<LiveBeanList> response) {
                // super.onError runs before the message is posted, so the base callback handling
                // finishes first.
                super.onError(response);
                // Objects.toString returns its second argument only when getMessage() is null; for
                // example, an exception created with no message posts its toString() form, such as
                // its class name, instead of null.
                result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
            }

            @Override
            public void onSuccess(Response<LiveBeanList> response) {
                // Data is posted only when both the response and its body() are non-null;
                // otherwise nothing reaches result from this callback.
                if (response != null && response.body() != null) {
                    result.postData(response.body());
                }
            }
        });
    }

    /**
     * 课程报名
     */
    public void signUpCourse(String ss, final ResultLiveData<CourseSignUpBean> result) {
        // The string ss goes out verbatim as the JSON request body through upJson; nothing here
        // builds or checks it, so the caller must pass a complete JSON document.
        PostRequest request = OkGo.post("https://api.learning-portal.example/api_gateway/tms/tms_msa/v0.4/sign_records")
                .upJson(ss);
        request.execute(new JsonCallback<CourseSignUpBean>(CourseSignUpBean.class) {
            @Override
            public void onError(Response<CourseSignUpBean> response) {
                super.onError(response);
                result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
            }

            @Override
            public void onSuccess(Response<CourseSignUpBean> response) {
                // Logged on every success callback before the body check, so it appears even when
                // the body is null and nothing is posted.
                Log.e("nettest", "报名成功");
                if (response != null && response.body() != null) {
                    result.postData(response.body());

                }
                // Prints the body to standard output only after postData has already queued it,
                // under the same null test as the block above.
                if (response != null && response.body() != null) {
                    System.out.println("response.body()" + response.body().toString());
                }
            }

            @Override
            public void onFinish() {
                // The log line is written before super.onFinish() runs.
                Log.e("nettest", "报名结束");
                super.onFinish();
            }
        });
    }

    /**
     * 考试计划
     */
    public void fetchExamDetail(String id, final ResultLiveData<ExamDetailAllBean> result) {
        // Uses the same id-in-path rule as fetchTrainingPlan; the response is parsed into
        // ExamDetailAllBean.
        OkGo.get("https://api.learning-portal.example/api_gateway/eams_msa/v0.1/exam_plans/" + id).execute(new JsonCallback<ExamDetailAllBean>(ExamDetailAllBean.class) {
                    @Override
                    public void onError(Response<ExamDetailAllBean> response) {
                        super.onError(response);
                        result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<ExamDetailAllBean> response) {
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        }

                        // Logged whether or not a body arrived, after any postData call.
                        Log.e("nettest", "成功了1");
                        if (response != null && response.body() != null) {
                            System.out.println("response.body()" + response.body().toString());
                        }
                    }
                }

        );
    }


    /**
     * 报名记录列表
     */
    public void fetchSignUpList(HttpParams params, final ResultLiveData<SignUpList> result) {
        // The entries in params are appended as query parameters of this GET; the caller supplies
        // every query value through them.
        OkGo.get("https://api.learning-portal.example/api_gateway/tms/tms_msa/v0.1/sign_records").params(params).execute(new JsonCallback<SignUpList>(SignUpList.class) {
                    @Override
                    public void onError(Response<SignUpList> response) {
                        super.onError(response);
                        // Logged after super.onError and before the error is posted.
                        Log.e("nettest", "进来了2");
                        result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<SignUpList> response) {
                        if (response != null && response.body() != null) {

                            result.postData(response.body());

                        }

                        if (response != null && response.body() != null) {
                            System.out.println("response.body()" + response.body().toString());
                        }
                    }
                }

        );
    }

    /**
     * 班级和线下培训详情
     */
    public void fetchClassTrainingPlan(String id, final ResultLiveData<ClassAndTrainBean> result, Context context) {
        // Takes a Context, which is used only to read the no_data string resource in onSuccess.
        OkGo.get("https://api.learning-portal.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + id)
                .execute(new JsonCallback<ClassAndTrainBean>(ClassAndTrainBean.class) {
                    @Override
                    public void onError(Response<ClassAndTrainBean> response) {
                        super.onError(response);
                        result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<ClassAndTrainBean> response) {
                        // Unlike the earlier fetch methods, a null response or body is reported
                        // here: postError carries the localized no_data text, so every success
                        // callback posts either data or an error.
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        } else {
                            result.postError(context.getString(R.string.no_data));
                        }
                    }
                });
    }

    /**
     * 班级和线下培训列表
     */
    public void fetchClassTrainingList(HttpParams params, final ResultLiveData<ClassAndTrainBeanData> result, Context context) {
        // Follows the same query-parameter pattern as fetchSignUpList, parsing the list into
        // ClassAndTrainBeanData.
        OkGo.get("https://api.learning-portal.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan")
                .params(params)
                .execute(new JsonCallback<ClassAndTrainBeanData>(ClassAndTrainBeanData.class) {
                    @Override
                    public void onError(Response<ClassAndTrainBeanData> response) {
                        super.onError(response);
                        result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<ClassAndTrainBeanData> response) {
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        } else {
                            result.postError(context.getString(R.string.no_data));
                        }
                    }
                });
    }

}
