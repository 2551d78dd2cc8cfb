/*
 * Wraps the discussion endpoints of the training API: listing and posting articles, reading the
 * communication entry and fetching a course's scope. The typed calls hand the response to
 * JsonCallback with a bean class and forward the decoded body. fetchCommunication instead reads
 * the reply as a string and copies the id of the first communication into a fresh
 * CommunicationBean. Every call is asynchronous and reports only through the ResultLiveData it
 * receives.
 */
package app.api;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.model.HttpParams;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;

import hw.code.learningcloud.pojo.discuss.DiscussListBean;
import hw.code.learningcloud.pojo.discuss.WriteDiscuss;
import hw.code.learningcloud.pojo.videoplay.CommunicationBean;
import hw.code.learningcloud.pojo.videoplay.CourseScopeBean;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Shared single instance. JSON endpoints post a body only when it is non-null and post errors from
 * response.getException().
 */
public class DiscussApi {
    public static final DiscussApi instance = new DiscussApi();

    public static DiscussApi getInstance() {
        return instance;
    }

    /**
     * params are appended as query parameters to the articles GET, and the decoded DiscussListBean
     * is posted as is.
     */
    public void getArticles(HttpParams params, final ResultLiveData<DiscussListBean> result) {
        OkGo.get("https://api.training.example/api_gateway/lms_msa/v0.1/articles").params(params)
                .execute(new JsonCallback<DiscussListBean>(DiscussListBean.class) {
                    @Override
                    public void onSuccess(Response<DiscussListBean> response) {
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<DiscussListBean> response) {
                        super.onError(response);
                        result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

    /**
     * Uses the same articles path as getArticles but as a POST. postJsonString is sent unchanged
     * as the JSON body, and the reply is decoded as WriteDiscuss.
     */
    public void postArticle(String postJsonString, final ResultLiveData<WriteDiscuss> result) {
        OkGo.post("https://api.training.example/api_gateway/lms_msa/v0.1/articles").upJson(postJsonString)
                .execute(new JsonCallback<WriteDiscuss>(WriteDiscuss.class) {
                    @Override
                    public void onSuccess(Response<WriteDiscuss> response) {
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<WriteDiscuss> response) {
                        super.onError(response);
                        result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

    /**
     * Reads the raw string instead of a typed bean. Only status 1 posts data. Any other status or a
     * null body posts nothing and no error; a parse failure posts the error.
     */
    public void fetchCommunication(final ResultLiveData<CommunicationBean> result) {
        // A new bean is created on each call and filled only with an id before it is posted, so
        // each update carries its own object.
        final CommunicationBean prepareMasterEntity = new CommunicationBean();
        OkGo.get("https://api.training.example/api_gateway/lms_msa/v0.1/communications").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    try {
                        JSONObject object = new JSONObject(response.body());
                        int status = object.optInt("status");
                        // optString returns "" when "data" is missing, which leads to the empty-id
                        // branch. An array value comes back as its JSON text.
                        String msg = object.optString("data");
                        if (status == 1) {
                            if (!TextUtils.isEmpty(msg)) {
                                // "data" is read as text and parsed again. If it is not a JSON
                                // array, the JSONException is logged and posted as the error.
                                JSONArray array = new JSONArray(msg);
                                // Worked cases: "data":[{"id":"a1"}] posts id "a1", while [] or
                                // [{}] posts id "". So status 1 posts a bean unless parsing
                                // throws, and "" means there is no entry.
                                if (array.length() > 0) {
                                    // getJSONObject throws JSONException when the first element is
                                    // not an object, and the catch below posts that as the error.
                                    JSONObject jsonObject = array.getJSONObject(0);
                                    if (jsonObject.has("id")) {
                                        String id = jsonObject.getString("id");
                                        prepareMasterEntity.setId(id);
                                        result.postData(prepareMasterEntity);
                                    } else {
                                        prepareMasterEntity.setId("");
                                        result.postData(prepareMasterEntity);
                                    }
                                } else {
                                    prepareMasterEntity.setId("");
                                    result.postData(prepareMasterEntity);
                                }
                            } else {
                                prepareMasterEntity.setId("");
                                result.postData(prepareMasterEntity);
                            }
                        }

                    } catch (JSONException e) {
                        Log.e("exception", e.toString());
                        result.postError(e.toString());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Transport failures post the exception message, or its toString() when the
                // message is null.
                result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
            }
        });
    }

    /**
     * Queries the course scope with the caller's params and posts the decoded CourseScopeBean. The
     * println below also writes the body to standard output.
     */
    public void getCourseScope(HttpParams params, final ResultLiveData<CourseScopeBean> result) {
        OkGo.get("https://api.training.example/api_gateway/lms_msa/v0.1/article_scopes/commands/get_course_scope")
                .params(params)
                .execute(new JsonCallback<CourseScopeBean>(CourseScopeBean.class) {
                    @Override
                    public void onSuccess(Response<CourseScopeBean> response) {
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        }
                        System.out.println("response.body()" + response.body());
                    }

                    @Override
                    public void onError(Response<CourseScopeBean> response) {
                        super.onError(response);
                        result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }
                });
    }

}
