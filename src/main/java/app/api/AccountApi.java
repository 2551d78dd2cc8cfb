/*
 * Sends account, login, token and verification requests through OkGo and reports each outcome into
 * a ResultLiveData supplied by the caller. Each method builds one GET, POST or PUT request, with a
 * JSON body that is either passed in as a string or serialised from a map with Gson. An anonymous
 * callback maps the OkGo lifecycle onto the result: onStart to postStart, onSuccess to postData or
 * postError, onError to postError, and onFinish to postFinish or setFinish. Bodies are either
 * parsed into a type by JsonCallback or read as raw strings into a BaseBean envelope, where status
 * 1 means success and msg carries the failure text. The class keeps no state between calls.
 */
package app.api;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.HuaKuaiCheckBean;
import hw.code.learningcloud.pojo.sso.LoginData;
import hw.code.learningcloud.pojo.sso.StrategiesData;
import hw.code.learningcloud.pojo.sso.UniportalBean;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.pojo.sso.VerPicData;

import java.util.HashMap;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import app.net.callback.LoadingStringCallback;

public class AccountApi {
    /**
     * Single shared instance created when the class loads; with no fields, every caller shares it
     * without per-call state.
     */
    public static final AccountApi instance = new AccountApi();

    public static AccountApi getInstance(){
        return  instance;
    }

    /**
     * Builds error text from the exception OkGo stored in a failed response. It uses the message,
     * or the Throwable's toString when the message is null. For example, an IOException("timeout")
     * gives "timeout", while a SocketTimeoutException with no message gives its class name. Every
     * caller in this class is an onError handler.
     */
    private static String errorText(Response<?> response) {
        Throwable e = response.getException();
        return e.getMessage() != null ? e.getMessage() : e.toString();
    }

    /**
     * 按租户加载策略
     */
    public void loadStrategies(ResultLiveData<StrategiesData> result) {
        // The tenant key is fixed to "testTenant". There are no onStart or onError overrides, so
        // the observer sees only data for a non-null body and a finish signal.
        OkGo.get("https://api.training.example/api_gateway/uams_msa/v0.1/tenants/commands/loadingbykey").params("tenantKey", "testTenant").execute(new JsonCallback<StrategiesData>(StrategiesData.class) {
            @Override
            public void onSuccess(Response<StrategiesData> response) {
                if (response != null && response.body() != null) {
                    result.postData(response.body());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // super.onFinish runs first so JsonCallback's own finish handling happens before
                // the result is told the request ended; this method uses setFinish where login
                // uses postFinish.
                result.setFinish();
            }
        });
    }

    /**
     * 加载图形验证码
     */
    public void loadImageCode(ResultLiveData<VerPicData> result) {
        // The raw string is read into a BaseBean envelope and only its data part is posted; no
        // start, error or finish signal is sent from this callback.
        OkGo.get("https://api.training.example/api_gateway/uams_msa/v0.1/verifications/commands/loadingimagecode").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full generic type at runtime, so Gson
                // builds a VerPicData for the data field; a plain BaseBean.class would leave data
                // as a generic map.
                BaseBean<VerPicData> bean = gson.fromJson(response.body(), new TypeToken<BaseBean<VerPicData>>() {
                }.getType());
                result.postData(bean.getData());
            }
        });
    }

    /**
     * 账号登录
     */
    public void login(String params, ResultLiveData<LoginData> result, Activity activity) {
        // params must already be a JSON string, sent as the request body. OkGo calls onStart
        // first, then onSuccess or onError, then onFinish, so observers get postStart, one
        // outcome, then postFinish.
        OkGo.post("https://api.training.example/api_gateway/uams_msa/v1.0/accounts/commands/login").upJson(params)
                .execute(new JsonCallback<LoginData>(LoginData.class) {
                    @Override
                    public void onStart(Request<LoginData, ? extends Request> request) {
                        result.postStart();
                    }

                    @Override
                    public void onSuccess(Response<LoginData> response) {
                        // The typed body is posted as-is, with no null check, unlike
                        // loadStrategies.
                        result.postData(response.body());
                    }

                    @Override
                    public void onError(Response<LoginData> response) {
                        result.postError(errorText(response));
                    }

                    @Override
                    public void onFinish() {
                        result.postFinish();
                    }
                });
    }

    /**
     * 重置密码
     */
    public void resetPassword(ResultLiveData<String> result, HashMap<String, Object> param, Activity activity) {
        // The map is serialised with Gson into the JSON body. LoadingStringCallback receives the
        // activity, and the callbacks below report the start, the outcome and the finish.
        OkGo.post("https://api.training.example/api_gateway/uams_msa/v1.0/accounts/commands/resetpassword").upJson(new Gson().toJson(param)).execute(new LoadingStringCallback(activity) {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                result.postStart();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseBean<String> bean = gson.fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                }.getType());
                // Status 1 means success, and an empty string is posted as the data because only
                // the fact of success matters. Otherwise the server's msg becomes the error; for
                // example, {"status":0,"msg":"expired"} posts the error "expired".
                if (bean.getStatus() == 1) {
                    result.postData("");
                } else {
                    result.postError(bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                result.postFinish();
            }

            @Override
            public void onError(Response<String> response) {
                result.postError(errorText(response));
            }
        });
    }

    /**
     * 核查账户
     */
    public void checkAccount(ResultLiveData<Boolean> result, HashMap<String, String> param, Activity activity) {
        // The map becomes the JSON body, and the envelope's Boolean data is posted on status 1. No
        // start or finish signal is sent.
        OkGo.post("https://api.training.example/api_gateway/uams_msa/v0.2/accounts/commands/check").upJson(new Gson().toJson(param)).execute(new LoadingStringCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                result.postError(errorText(response));
            }

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseBean<Boolean> bean = gson.fromJson(response.body(), new TypeToken<BaseBean<Boolean>>() {
                }.getType());
                if (bean.getStatus() == 1) {
                    result.postData(bean.getData());
                } else {
                    result.postError(bean.getMsg());
                }
            }
        });
    }

    /**
     * 加载当前登录的所有信息
     */
    public void loadCurrentUser(ResultLiveData<UserData> result) {
        // Same endpoint and userDevice=android query as loadUser. This variant posts no start
        // signal and ends with super.onFinish followed by setFinish.
        OkGo.get("https://api.training.example/api_gateway/uams_msa/v0.1/accounts/commands/loadinguser?userDevice=android").execute(new JsonCallback<UserData>(UserData.class) {
            @Override
            public void onSuccess(Response<UserData> response) {
                if (response != null && response.body() != null) {
                    result.postData(response.body());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                result.setFinish();
            }
        });
    }

    /**
     * 加载当前登录的所有信息
     */
    public void loadUser(ResultLiveData<UserData> result, Activity activity) {
        // Same request as loadCurrentUser, but this variant posts a start signal and ends with
        // postFinish instead of setFinish.
        OkGo.get("https://api.training.example/api_gateway/uams_msa/v0.1/accounts/commands/loadinguser?userDevice=android").execute(new JsonCallback<UserData>(UserData.class) {
            @Override
            public void onStart(Request<UserData, ? extends Request> request) {
                result.postStart();
            }

            @Override
            public void onSuccess(Response<UserData> response) {
                if (response != null && response.body() != null) {
                    result.postData(response.body());
                }
            }

            @Override
            public void onFinish() {
                result.postFinish();
            }
        });
    }

    /**
     * 向Uniportal请求TOKEN信息
     */
    public void requestToken(String params, ResultLiveData<String> result) {
        // Posts the JSON string to the single sign-on token endpoint. Success is decided by
        // whether an errorMessage field is present, not by a status field.
        OkGo.post("https://sso.training.example/uniportal/rest/token").upJson(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                result.postStart();
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    // optString returns an empty string when the key is absent, so a body without
                    // errorMessage counts as success. The whole raw body is then posted for the
                    // caller to parse.
                    String msg = new JSONObject(response.body()).optString("errorMessage");
                    if (TextUtils.isEmpty(msg)) {
                        result.postData(response.body());
                    } else {
                        result.postError(msg);
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object posts an error; postFinish follows.
                    e.printStackTrace();
                    result.postError("" + e.getMessage());
                }
            }

            @Override
            public void onFinish() {
                result.postFinish();
            }

            @Override
            public void onError(Response<String> response) {
                result.postError(errorText(response));
            }
        });
    }

    /**
     * 注册
     */
    public void register(ResultLiveData<String> result, HashMap<String, Object> param, Activity activity) {
        // Uses the same status-1 envelope as resetPassword but sends no start or finish signal;
        // the failure text has a fallback when msg is empty.
        OkGo.post("https://api.training.example/api_gateway/uams_msa/v1.0/accounts/commands/register").upJson(new Gson().toJson(param)).execute(new LoadingStringCallback(activity) {
            @Override
            public void onError(Response<String> response) {
                result.postError(errorText(response));
            }

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseBean<String> bean = gson.fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                }.getType());
                if (bean.getStatus() == 1) {
                    result.postData("");
                } else {
                    // With no msg, the error joins the HTTP code and the raw body with five
                    // dashes. For example, code 200 and body {"status":0} give
                    // 200-----{"status":0}.
                    if (TextUtils.isEmpty(bean.getMsg())) {
                        result.postError(response.code() + "-----" + response.body());
                    } else {
                        result.postError("" + bean.getMsg());
                    }
                }
            }
        });
    }

    /**
     * 发送邮箱验证码
     */
    public void sendEmailCode(ResultLiveData<String> result, HashMap<String, String> param) {
        // The map is sent as JSON through a plain StringCallback. Only data or error is posted,
        // with an empty string as the data on status 1.
        OkGo.post("https://api.training.example/api_gateway/uams_msa/v0.1/verifications/commands/sendemail").upJson(new Gson().toJson(param)).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                result.postError(errorText(response));
            }

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseBean<String> bean = gson.fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                }.getType());
                if (bean.getStatus() == 1) {
                    result.postData("");
                } else {
                    result.postError(bean.getMsg());
                }
            }
        });
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(ResultLiveData<String> result, HashMap<String, String> param) {
        // Same shape as sendEmailCode, sent to the SMS code endpoint.
        OkGo.post("https://api.training.example/api_gateway/uams_msa/v0.1/verifications/commands/sendsmscode").upJson(new Gson().toJson(param)).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                result.postError(errorText(response));
            }

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseBean<String> bean = gson.fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                }.getType());
                if (bean.getStatus() == 1) {
                    result.postData("");
                } else {
                    result.postError(bean.getMsg());
                }
            }
        });
    }

    /**
     * 向Uniportal 刷新Token
     */
    public void refreshToken(String params, ResultLiveData<UniportalBean> result) {
        // Uses PUT on the same token path that requestToken POSTs to. The body is parsed directly
        // into UniportalBean, with no BaseBean envelope.
        OkGo.put("https://sso.training.example/uniportal/rest/token").upJson(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                result.postStart();
            }

            @Override
            public void onSuccess(Response<String> response) {
                // A null response and any onError both post the fixed text "network error" rather
                // than the exception text.
                if (response != null) {
                    UniportalBean bean = new Gson().fromJson(response.body(), UniportalBean.class);
                    result.postData(bean);
                } else {
                    result.postError("network error");
                }
            }

            @Override
            public void onFinish() {
                result.postFinish();
            }

            @Override
            public void onError(Response<String> response) {
                result.postError("network error");
            }
        });
    }

    /**
     * App Login into uniportal
     */
    public void appLogin(ResultLiveData<String> result, String params, Activity activity) {
        // On status 1 the entire raw body is posted instead of the envelope's data, so the caller
        // parses it again.
        OkGo.post("https://api.training.example/api_gateway/uams_msa/v0.1/domains/uniportal/commands/applogin").upJson(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                result.postStart();
            }

            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                BaseBean<String> bean = gson.fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                }.getType());
                if (bean.getStatus() == 1) {
                    result.postData(response.body());
                } else {
                    result.postError("" + bean.getMsg());
                }
            }

            @Override
            public void onFinish() {
                result.postFinish();
            }

            @Override
            public void onError(Response<String> response) {
                result.postError(errorText(response));
            }
        });
    }

    /**
     * 华块 点触/滑块 验证
     */
    public void sendSlideVerifyCode(String params, ResultLiveData<HuaKuaiCheckBean> result) {
        // The JSON string goes to the aggregate slide-verify endpoint, and JsonCallback yields a
        // HuaKuaiCheckBean.
        OkGo.post("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/slideverifycode/commands/send").upJson(params)
                .execute(new JsonCallback<HuaKuaiCheckBean>(HuaKuaiCheckBean.class) {
                    @Override
                    public void onSuccess(Response<HuaKuaiCheckBean> response) {
                        // A null body posts nothing, a failure posts its message, and the
                        // request ends with setFinish.
                        if (response != null && response.body() != null) {
                            result.postData(response.body());
                        }
                    }

                    @Override
                    public void onError(Response<HuaKuaiCheckBean> response) {
                        result.postError(errorText(response));
                    }

                    @Override
                    public void onFinish() {
                        // As in loadStrategies, super.onFinish runs before setFinish.
                        super.onFinish();
                        result.setFinish();
                    }
                });
    }
}
