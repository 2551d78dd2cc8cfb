/*
 * Signs a user in through a unified portal account and, once that succeeds, asks for privacy
 * consent before completing the app login. Submitting the form starts a chain of view-model calls,
 * each fired from the observer of the previous result: portal login, portal user fetch, account-id
 * lookup, app login, then user info. The user info triggers a request for privacy content, handled
 * by a callback that is given this activity. The consent choice comes back through onAgree2 or
 * onDisagree2, which record the choice and send it to the server. Only on a successful agree does
 * onLoginSuccess store the session markers and close the screen.
 */
package hw.code.learningcloud.page.sso;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lzy.okgo.model.HttpParams;

import com.lzy.okgo.callback.StringCallback;

import app.databinding2.UniportalBinding;
import app.privacy.callbacks.UniportalPrivacyCallback;
import app.ui.util.ViewStore;
import app.viewmodel.auth.AuthManageViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.dialog.MyNewYinSiDialogFragment;
import hw.code.learningcloud.pojo.AccountBean;
import hw.code.learningcloud.pojo.ActorBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.MyYinSiBean;
import hw.code.learningcloud.pojo.PrivacyDetailBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.VersionBean;
import hw.code.learningcloud.pojo.YinSiResourceBean;
import hw.code.learningcloud.pojo.sso.UniIdData;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class UniportalActivity extends BaseActivity implements MyNewYinSiDialogFragment.YinSiListener {

    public UniportalBinding binding;

    /**
     * Used by onCreate without a null check, so it relies on initViewModel having assigned it
     * before onCreate reaches the observers.
     */
    public AuthManageViewModel viewModel;

    /**
     * Lengths of the two input fields, each kept by its own watcher so that either watcher can
     * decide the login button state from both values.
     */
    public int userNameLength;
    public int passwordLength;

    /**
     * Set when user info arrives; the privacy submit, the login completion and the behavior record
     * all read it afterwards.
     */
    public UserData userData;

    /**
     * 隐私信息版本
     */
    public String privacyVersion = "";

    /**
     * Nothing in this class assigns it, so it is sent as the behavior object id only if it is set
     * from outside.
     */
    public String privacyId = "";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (UniportalBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.UniportalLogin), v -> finish());
        // Every view setup and observer registration sits inside this check, so with no binding
        // the screen shows nothing and wires nothing.
        if (this.binding != null) {
            this.binding.setCallback(new LoginSubmitter());
            binding.etUserName.addTextChangedListener(userNameWatcher);
            binding.etPassword.addTextChangedListener(passwordWatcher);
            // Returning false from onCreateActionMode stops the text-selection action mode from
            // being created, so no copy or cut menu appears for the password.
            binding.etPassword.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
            // Toggles between plain and masked password display.
            this.binding.cbShowPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    this.binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    this.binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the caret back at the end of the text after the display mode changes.
                this.binding.etPassword.setSelection(this.binding.etPassword.getText().length());
            });

            // In each observeAll below, the second and fourth callbacks show and dismiss the
            // loading indicator and the third receives a message string; the first gets the
            // result. Here the portal login result is passed straight on to fetch the portal user.
            viewModel.uniportalLoginResult.observeAll(this, s -> {
                viewModel.fetchUniportalUser(s);
                return null;
            }, () -> {
                showLoading();
                return null;
            }, s -> {
                showToast(s);
                return null;
            }, () -> {
                dismissLoading();
                return null;
            });

            viewModel.uniportalUserResult.observeAll(this, result -> {
                if (result != null) {
                    UniIdData idData = new UniIdData();
                    // The portal user is serialized to JSON and encrypted with the portal-specific
                    // key, which is a different key from the one used for the app tokens below.
                    idData.setUserInfo(AES.encrypt(new Gson().toJson(result), ProperTies.getAESKeyUni(this)));
                    idData.setSource("2");
                    // Receives the same JSON shape that is built in this observer, so the
                    // account-id request is only made when a portal user was returned.
                    this.viewModel.getAccountId(new Gson().toJson(idData), this);
                }
                return null;
            }, () -> {
                showLoading();
                return null;
            }, s -> {
                showToast(s);
                return null;
            }, () -> {
                dismissLoading();
                return null;
            });

            viewModel.accountIdResult.observeAll(this, s -> {
                JSONObject jsonObject = null;
                try {
                    // Only a status of 1 continues to the app login, using the data field as
                    // accountId; any other status, or a body that is not JSON, ends the chain here
                    // with no message.
                    jsonObject = new JSONObject(s);
                    int status = jsonObject.optInt("status");
                    String data = jsonObject.optString("data");
                    if (status == 1) {
                        HashMap<String, Object> paramsMap = new HashMap<>();
                        paramsMap.put("accountId", data);
                        paramsMap.put("domainKey", "uniportal");
                        paramsMap.put("method", 3);
                        paramsMap.put("source", 2);
                        String json = new Gson().toJson(paramsMap);
                        this.viewModel.login(json, this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return null;
            }, () -> {
                showLoading();
                return null;
            }, s -> {
                showToast(s);
                return null;
            }, () -> {
                dismissLoading();
                return null;
            });

            //用户登录
            viewModel.loginResult.observeAll(this, result -> {
                if (result != null) {
                    // Both tokens are stored encrypted, and the save time is kept in milliseconds
                    // next to them.
                    PreferenceUtil.commitString("access_token_n", AES.encrypt(result.getAccessToken(), ProperTies.getAESKey(this)));
                    PreferenceUtil.commitString("refresh_token_n", AES.encrypt(result.getRefresh(), ProperTies.getAESKey(this)));
                    PreferenceUtil.commitString("tokenTime", System.currentTimeMillis() + "");
                    // Despite its name, this only requests user info; the screen stays open until
                    // consent is given.
                    openLoginPage();
                }
                return null;
            }, () -> {
                showLoading();
                return null;
            }, s -> {
                // App login errors appear in the inline tip on the page rather than through
                // showToast.
                this.binding.tvErrorTip.setVisibility(View.VISIBLE);
                this.binding.tvErrorTip.setText(s);
                return null;
            }, () -> {
                dismissLoading();
                return null;
            });

            //获取用户信息
            viewModel.userInfoResult.observeAll(this, result -> {
                // Kept for the consent step, which needs the user id for its request URL.
                userData = result;
                //获取隐私信息
                HttpParams params = new HttpParams();
                params.put("type", 6);
                params.put("scope", 3);
                params.put("status", 4);
                // The callback receives this activity and the user info, which is how the consent
                // dialog listener methods below are reached.
                OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/staticcontents").params(params).execute(new UniportalPrivacyCallback(this, YinSiResourceBean.class, result));
                return null;
            }, () -> {
                showLoading();
                return null;
            }, s -> {
                // A failed user-info fetch drops the shared Authorization header, so later
                // requests are sent without it.
                OkGo.getInstance().getCommonHeaders().remove("Authorization");
                showToast(s);
                return null;
            }, () -> {
                dismissLoading();
                return null;
            });
            this.binding.setTitleData(titleData);
        }
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // The layout is bound against the same view model that the observers use.
        return new ViewStore(R.layout.activity_uniportal, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AuthManageViewModel.class);
    }

    /**
     * 执行登录动作
     */
    public final void openLoginPage() {
        this.viewModel.requestUserInfo(this);
    }

    public TextWatcher userNameWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Non-used
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-used
        }

        @Override
        public void afterTextChanged(Editable editable) {
            userNameLength = editable.length();
            // Enabled only when both fields are non-empty: a name of "a" with an empty password
            // leaves the button disabled.
            binding.btnLogin.setEnabled(userNameLength != 0 && passwordLength != 0);
        }
    };

    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Non-used
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-used
        }

        @Override
        public void afterTextChanged(Editable editable) {
            passwordLength = editable.length();
            // Same rule as the user-name watcher, using the length stored there.
            binding.btnLogin.setEnabled(userNameLength != 0 && passwordLength != 0);
        }
    };

    /**
     * Set as the binding callback in onCreate; submit is the start of the whole login chain.
     */
    public class LoginSubmitter {

        public void submit() {
            HashMap<String, Object> paramsMap = new HashMap<>();
            // Field contents are read at the moment of submit, not taken from the stored lengths.
            paramsMap.put("userName", binding.etUserName.getText().toString());
            paramsMap.put("password", binding.etPassword.getText().toString());
            paramsMap.put("authMethod", "password");
            // The credentials and redirect go in one JSON body, and the portal login result
            // arrives through uniportalLoginResult.
            paramsMap.put("redirect", "https://portal.learning.example");
            String json = new Gson().toJson(paramsMap);
            viewModel.uniportalLogin(json);
        }

    }

    /**
     * 统一门户隐私确认2
     */
    @Override
    public void onAgree2() {
        // The behavior record is posted first and the consent command second; the two requests run
        // independently, and only the consent response decides the outcome.
        recordPrivacyBehavior(0);
        submitPrivacySetting(2);
    }

    @Override
    public void onDisagree2() {
        recordPrivacyBehavior(1);
        // Sends 0, which takes the sign-out branch of submitPrivacySetting's response handler.
        submitPrivacySetting(0);
    }

    /**
     * 提交隐私设置
     */
    public final void submitPrivacySetting(int value) {
        try {
            MyYinSiBean myYinSiBean = new MyYinSiBean();
            myYinSiBean.setGlobalCheckValue(value + "");
            myYinSiBean.setUserDevice("android");
            myYinSiBean.setPrivacyVersion(privacyVersion);
            List<PrivacyDetailBean> privacyDetailBeans = new ArrayList<>();
            List<String> behaviorList = new ArrayList<>();
            behaviorList.add("LS_PRIVACY_SET_GLOBAL");
            PrivacyDetailBean privacyDetailBean = new PrivacyDetailBean();
            privacyDetailBean.setBehaviorType("PrivacySigningBehavior");
            privacyDetailBean.setBehaviorName("隐私协议签署");
            privacyDetailBean.setBehaviorList(behaviorList);
            if (value == 2) {
                privacyDetailBean.setUserCheckValue("1");
            } else {
                privacyDetailBean.setUserCheckValue("0");
            }
            privacyDetailBeans.add(privacyDetailBean);
            myYinSiBean.setPrivacyDetail(privacyDetailBeans);
            // The URL needs the user id, so if userData is still null this throws; the outer catch
            // then only logs it and no request is sent.
            OkGo.put("https://api.learning.example/api_gateway/uams_msa/v1.0/users/" + userData.getUserId() + "/commands/authorizedaccess")
                    .upJson(new Gson().toJson(myYinSiBean))
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> hr) {
                            // Shows the exception message, or the exception's own text when the
                            // message is null.
                            showToast(Objects.toString(hr.getException().getMessage(), hr.getException().toString()));
                        }

                        @Override
                        public void onSuccess(Response<String> result) {
                            try {
                                JSONObject jsonObject = new JSONObject(result.body());
                                int status = jsonObject.optInt("status");
                                String msg = jsonObject.optString("msg");
                                // A status other than 1 is ignored silently, so the screen stays
                                // open with no feedback.
                                if (status == 1) {
                                    if (value == 2) {
                                        // Agreement completes the login with the user data fetched
                                        // earlier.
                                        onLoginSuccess(userData);
                                    } else {
                                        dismissLoading();
                                        // Disagreement wipes stored preferences, the cache and the
                                        // Authorization header, undoing the token save from the
                                        // login step, and leaves this screen open.
                                        PreferenceUtil.removeAll();
                                        ACache aCache = ACache.get(UniportalActivity.this);
                                        aCache.clear();
                                        OkGo.getInstance().getCommonHeaders().remove("Authorization");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    public final void onLoginSuccess(UserData userData) {
        ACache aCache = ACache.get(this);
        // Caches the full user object under the UserInfo key before broadcasting the events that
        // other screens listen for.
        aCache.put("UserInfo", userData);
        List<String> list = userData.getRoleNames();
        if (list != null && list.size() > 0) {
            for (String i : list) {
                // Each role name is lowercased before comparing with the JSON literal, so a role
                // written as {"zh":"教师","en":"Teacher"} also matches; the event is posted at most
                // once because the loop breaks on the first match.
                if (i != null && "{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(i.toLowerCase())) {
                    EventBus.getDefault().post(new EventBusData("isTeacherRole", ""));
                    break;
                }
            }
        }
        PreferenceUtil.commitBoolean("is_login", true);//标记为登录
        PreferenceUtil.commitString("user_id", userData.getUserId());
        EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
        // Result code 300 is returned to the caller before the activity closes.
        setResult(300);
        finish();
    }

    /**
     * 记录隐私相关行为
     */
    public final void recordPrivacyBehavior(int isAgree) {
        BehaveBean behaveBean = new BehaveBean();

        ActorBean actor = new ActorBean();
        AccountBean account = new AccountBean();
        // Without user data, the actor keeps an empty account and no name but is still posted.
        if (userData != null) {
            account.setId(userData.getUserId());
            account.setName(userData.getUserName());
            actor.setName(userData.getUserName());
        }
        actor.setObjectType("Agent");
        actor.setAccount(account);
        behaveBean.setActor(actor);

        BehaveObj object = new BehaveObj();
        object.setId(privacyId);
        VersionBean versionBean = new VersionBean();
        versionBean.setVersion(privacyVersion);
        String json = new Gson().toJson(versionBean);
        // The version travels as a JSON string inside the definition field, not as a nested
        // object.
        object.setDefinition(json);
        object.setObjectType("userPrivacy");
        behaveBean.setObject(object);
        behaveBean.setStored(TimeUtils.getCurrierDate2());
        behaveBean.setTimestamp(TimeUtils.getCurrierDate2());

        //隐私信息处理行为
        BehaveVerb behaveVerb = new BehaveVerb();
        // The display text is chosen by the current app language: Chinese for "zh", English for
        // every other value.
        if ("zh".equals(PubilcUitls.getLang())) {
            behaveVerb.setDisplay("用户隐私设置");
        } else {
            behaveVerb.setDisplay("user privacy global set");
        }
        behaveVerb.setId("LS_PRIVACY_SET_GLOBAL");
        behaveBean.setVerb(behaveVerb);
        String behave = new Gson().toJson(behaveBean);
        // The record is sent without waiting for the consent request.
        postBehavior(behave);
    }

    public final void postBehavior(String content) {
        // Only success responses are handled here, and only by logging; a status other than 1 logs
        // failure and changes nothing in the app.
        OkGo.post("https://api.learning.example/api_gateway/lms_msa/v0.1/behaviors").upJson(content).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> result) {
                try {
                    JSONObject jsonObject = new JSONObject(result.body());
                    if (jsonObject.optInt("status") == 1) {
                        Log.e("behavior", "success");
                    } else {
                        Log.e("behavior", "failed");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
