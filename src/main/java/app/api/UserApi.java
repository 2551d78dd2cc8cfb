/*
 * Sends user-profile, password, score-history and file-upload requests through OkGo and posts each
 * outcome into a ResultLiveData. Write operations read a JSON envelope with org.json, where status
 * 1 posts an empty string as success and anything else posts msg. Reads use typed callbacks
 * (JsonCallback or LoadingCallback) and post the body directly. Methods that take an Activity pass
 * it to the loading callback classes. No start or finish signals are posted by this class.
 */
package app.api;

import android.app.Activity;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.pojo.score.ScoreData;
import hw.code.learningcloud.pojo.sso.UpdateBean;
import hw.code.learningcloud.pojo.sso.UserDetailData;

import java.io.File;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import app.net.callback.LoadingCallback;
import app.net.callback.LoadingStringCallback;

public class UserApi {
    /**
     * Shared singleton with no fields.
     */
    public static final UserApi instance = new UserApi();

    public static UserApi getInstance() {
        return instance;
    }


    /**
     * 更改用户密码
     */
    public void changePassword(Activity ac, String params, ResultLiveData<String> result) {
        // params must already be a JSON string. Only onSuccess is overridden here, so the result
        // hears only about responses that reach it.
        OkGo.post("https://api.training.example/api_gateway/uams_msa/v1.0/accounts/commands/changepassword").upJson(params)
                .execute(new LoadingStringCallback(ac) {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // new JSONObject throws JSONException for a null or non-object body,
                            // which the catch turns into an error.
                            JSONObject obj = new JSONObject(response.body());
                            int status = obj.optInt("status");
                            String msg = obj.optString("msg");
                            if (status == 1) {
                                result.postData("");
                            } else {
                                result.postError(msg);
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON posts an error.
                            e.printStackTrace();
                            result.postError(String.valueOf(e.getMessage()));
                        }
                    }
                });
    }

    /**
     * 获取用户个人信息
     */
    public void loadUserDetail(Activity ac, String userId, ResultLiveData<UserDetailData> result) {
        // userId is concatenated as the last path segment, and LoadingCallback parses the body
        // into UserDetailData.
        OkGo.get("https://api.training.example/api_gateway/uams_msa/v0.1/users/" + userId)
                .execute(new LoadingCallback<UserDetailData>(ac, UserDetailData.class) {
                    @Override
                    public void onError(Response<UserDetailData> response) {
                        // String.valueOf turns a null exception message into the text "null".
                        result.postError(String.valueOf(response.getException().getMessage()));
                    }

                    @Override
                    public void onSuccess(Response<UserDetailData> response) {
                        // The parsed body is posted without a null check.
                        result.postData(response.body());
                    }
                });
    }

    /**
     * 修改用户信息
     */
    public void updateUser(Activity ac, String id, UpdateBean updateBean, ResultLiveData<String> result) {
        // The UpdateBean is serialised with Gson and sent with PUT to the user's path; the
        // response uses the same status and msg envelope as changePassword.
        OkGo.put("https://api.training.example/api_gateway/uams_msa/v1.0/users/" + id)
                .upJson(new Gson().toJson(updateBean)).execute(new LoadingStringCallback(ac) {
            @Override
            public void onError(Response<String> response) {
                // Falls back to the exception's toString when the message is null.
                result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    int status = obj.optInt("status");
                    String msg = obj.optString("msg");
                    if (status == 1) {
                        result.postData("");
                    } else {
                        result.postError(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    result.postError(String.valueOf(e.getMessage()));
                }
            }
        });
    }


    /**
     * 查询我的积分流水
     */
    public void loadIntegralChangeRecords(HttpParams params, ResultLiveData<ScoreData> result, String userId) {
        // userId is placed inside the path and HttpParams become query parameters, so the caller
        // sets paging through params.
        OkGo.get("https://api.training.example/api_gateway/mscms_msa/v0.1/integrals/" + userId + "/changerecords").params(params)
                .execute(new JsonCallback<ScoreData>(ScoreData.class) {
                    @Override
                    public void onError(Response<ScoreData> response) {

                        result.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<ScoreData> response) {
                        result.postData(response.body());
                    }
                });
    }

    /**
     * 上传文件
     */
    public void uploadFile(Activity ac, File file, ResultLiveData<String> result) {
        // Adding a File as a parameter makes OkGo send the request as a multipart form, with the
        // file under the field name "file".
        OkGo.post("https://api.training.example/api_gateway/aggregate/aggregate_msa/v1.0/fileservice/upload").params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        result.postError(String.valueOf(response.getException().getMessage()));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // A null body posts nothing.
                        if (body != null) {
                            try {
                                JSONObject jsonObj = new JSONObject(body);
                                int status = jsonObj.optInt("status");
                                // data holds a JSON array encoded as a string. If it is missing or
                                // not an array, JSONArray throws, and the catch below posts
                                // an error.
                                String data = jsonObj.optString("data");
                                // A status other than 1 posts msg as the error.
                                if (status == 1) {
                                    if (data != null) {
                                        JSONArray ja = new JSONArray(data);
                                        JSONObject jsonObj1;
                                        String attachmentid;
                                        // Only the first array element is read. For example, data
                                        // [{"attachmentid":"a1"},{"attachmentid":"b2"}] posts
                                        // "a1". A first element without attachmentid posts nothing
                                        // at all.
                                        if (ja.length() > 0) {
                                            jsonObj1 = ja.getJSONObject(0);
                                            if (jsonObj1.has("attachmentid")) {
                                                attachmentid = jsonObj1.getString("attachmentid");
                                                result.postData(attachmentid);
                                            }
                                        } else {
                                            // An empty array posts the fixed error text "null!".
                                            result.postError("null!");
                                        }
                                    }
                                } else {
                                    // optString returns an empty string when msg is absent, so
                                    // such a failure posts an empty error text.
                                    result.postError(jsonObj.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                result.postError(String.valueOf(e.getMessage()));
                            }
                        }
                    }
                });
    }
}
