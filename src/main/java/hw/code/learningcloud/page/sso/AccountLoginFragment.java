/*
 * Runs account-and-password login on this screen, together with a WeChat login that arrives as an
 * event. Typing enables the login button. A tap first checks the account's lock state, then either
 * logs in directly or shows a slider captcha whose verified position is added to the login body. A
 * returned token is AES-encrypted into preferences and user info is requested; that result
 * triggers a privacy-content fetch. The user's agree or disagree choice then reports a behavior
 * record and submits the privacy choice, and only an accepted agree reaches completeLogin. The
 * steps share the view model's observed results, the loading dialog, and the fields imageCodeKey,
 * userData, privacyVersion and behaveObjectId.
 */
package hw.code.learningcloud.page.sso;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import app.databinding2.AccountLoginBinding;
import app.viewmodel.auth.AuthManageViewModel;
import app.privacy.callbacks.AccountLoginPrivacyCallback;
import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseFragment;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.dialog.MyNewYinSiDialogFragment;
import hw.code.learningcloud.page.activity.XieYiWebActivity;
import hw.code.learningcloud.pojo.AccountBean;
import hw.code.learningcloud.pojo.ActorBean;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.LockHuaKuaiBean;
import hw.code.learningcloud.pojo.MyYinSiBean;
import hw.code.learningcloud.pojo.PrivacyDetailBean;
import hw.code.learningcloud.pojo.VersionBean;
import hw.code.learningcloud.pojo.WeChatLoginBean;
import hw.code.learningcloud.pojo.YinSiResourceBean;
import hw.code.learningcloud.pojo.sso.Strategies;
import hw.code.learningcloud.pojo.sso.StrategyContent;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Implements both dialog listeners, so the captcha dialog's verify and refresh events and the
 * privacy dialog's agree and disagree choices all call back into this fragment.
 */
public class AccountLoginFragment extends BaseFragment implements MyCaptchaDialogFragment.CaptchaListener, MyNewYinSiDialogFragment.YinSiListener {

    /**
     * Set in initViewModel; every network step that returns through an observed result goes
     * through it.
     */
    public AuthManageViewModel viewModel;
    public AccountLoginBinding binding;
    // 滑块验证码
    public MyCaptchaDialogFragment captchaDialog;
    // 滑块验证码key
    public String imageCodeKey;
    /**
     * Filled by the userInfoResult observer and read by the privacy steps; submitPrivacyAgreement
     * builds its request path from its user id, so it must be set before that runs.
     */
    public UserData userData;
    /**
     * Filled from the RegisterStrategies event and handed to the email registration screen by
     * register(); it stays empty if that event never arrives.
     */
    public ArrayList<String> emailSuffixes = new ArrayList<>();

    /**
     * Text lengths kept by the two watchers, so each watcher can set the button state without
     * reading the other field.
     */
    public int accountLength, passwordLength;
    /**
     * Sent both in the behavior definition and in the privacy submission; it stays an empty string
     * until something assigns it.
     */
    public String privacyVersion = "";
    /**
     * Used as the object id of the reported privacy behavior.
     */
    public String behaveObjectId = "";
    /**
     * Replaced on every submitLogin call; the captcha observers and onVerified show or dismiss
     * whichever instance is current.
     */
    public LoadingDialog loadingDialog;

    public TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 设置登录按钮是否可用
            accountLength = s.length();
            // The button is enabled only when both fields are non-empty: for example, account
            // length 5 with password length 0 keeps it disabled.
            binding.button.setEnabled(accountLength != 0 && passwordLength != 0);
        }
    };
    public TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // 设置登录按钮是否可用
            passwordLength = s.length();
            // Mirrors the account watcher; because the two lengths are shared fields, an edit in
            // either field re-evaluates the same condition.
            binding.button.setEnabled(accountLength != 0 && passwordLength != 0);
        }
    };


    /**
     * getDataBindingConfig reads viewModel; the base runs initViewModel before it, so it is set.
     */
    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.fragment_account_login, viewModel);
    }

    @Override
    public void initViewModel() {
        // Registering here makes EventBus deliver any sticky strategy or WeChat events at once;
        // onDestroyView removes the registration.
        EventBus.getDefault().register(this);
        viewModel = getViewModel(AuthManageViewModel.class);
    }

    /**
     * Shows the loading dialog and asks for a new slider captcha. The slideCaptchaResult observer
     * dismisses the dialog and opens the captcha. The isDestroyed check keeps a dialog from being
     * shown on a finished activity.
     */
    public final void submitLogin(){
        // A fresh dialog is made on each call, so the captcha result observers dismiss the one
        // shown for this request.
        loadingDialog = new LoadingDialog(getActivity(), getString(R.string.loading), false, null);
        if (!getActivity().isDestroyed()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

        String loginCode;
        // The captcha request body is the JSON form of an empty HttpParams object.
        HttpParams login = new HttpParams();
        Gson gson = new Gson();
        loginCode = gson.toJson(login);
        viewModel.requestSlideCaptcha(loginCode);
    }


    public final void navigateToHome() {
        // The result comes back through the userInfoResult observer registered in onViewCreated.
        viewModel.requestUserInfo(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in initViewModel and stops events from reaching a
        // fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDisagree2() {
        // 上报用户隐私行为
        reportPrivacyBehavior(1);
        // 0 is the disagree value. After the server accepts it, submitPrivacyAgreement clears
        // preferences, the cache and the Authorization header instead of finishing login.
        submitPrivacyAgreement(0);
    }

    @Override
    public void onRefresh() {
        //刷新滑块
        if (captchaDialog != null) {
            // Closes the current captcha before submitLogin fetches a new one; the
            // slideCaptchaResult observer then builds and shows a new dialog.
            captchaDialog.dismiss();
        }
        submitLogin();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(EventBusData data) {
        if (data.getKey().equals("LoginStrategies")) {
            Strategies loginStrategies = (Strategies) data.getData();
        }
        if (data.getKey().equals("RegisterStrategies")) {
            Strategies registerStrategies = (Strategies) data.getData();
            Gson gson = new Gson();
            // The strategy content arrives as a JSON string inside the event data, so it is parsed
            // a second time to reach the email suffix list.
            StrategyContent strategyContent = gson.fromJson(registerStrategies.getStrategyContent(), StrategyContent.class);
            emailSuffixes = (ArrayList<String>) strategyContent.getEmailSuffix();
        }

        // 微信登录成功
        if (data.getKey().equals("WeChatLoginSuccess")) {
            // Posted before the tokens are stored, the same event the user-info error path posts.
            EventBus.getDefault().post(new EventBusData("LoginNotWhiteBg", ""));
            WeChatLoginBean bean = (WeChatLoginBean) data.getData();
            // Same storage as the loginResult observer: both tokens AES-encrypted, plus the save
            // time in milliseconds as a string. Then the user-info flow continues.
            PreferenceUtil.commitString("access_token_n", AES.encrypt(bean.getTokenVo().getAccessToken(), ProperTies.getAESKey(getActivity())));
            PreferenceUtil.commitString("refresh_token_n", AES.encrypt(bean.getTokenVo().getRefresh(), ProperTies.getAESKey(getActivity())));
            PreferenceUtil.commitString("tokenTime", System.currentTimeMillis() + "");
            navigateToHome();
        }
    }

    @Override
    public void onVerified(int position) {
        if (!getActivity().isDestroyed()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        // Checks the dragged position against the key saved from the last captcha fetch;
        // moveLength is the position the captcha dialog passed in.
        OkGo.get("https://api.learning-platform.example/api_gateway/aggregate/aggregate_msa/v0.1/slideverifycode/commands/verify?imageCodeKey=" + imageCodeKey + "&moveLength=" + position)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        // The response can arrive after the activity is gone, so the callback
                        // returns before touching the dialog or showing a toast.
                        if (getActivity() == null) {
                            return;
                        }
                        if (!getActivity().isDestroyed()) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        String message = response.getException().getMessage();
                        // Falls back to the generic check-failed text when the exception has no
                        // message.
                        showToast(message != null ? message : getString(R.string.check_failed));
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        if (getActivity() == null) {
                            return;
                        }

                        if (!getActivity().isDestroyed()) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                        Gson sGson1 = new Gson();
                        BaseBean<String> baseBean = sGson1.fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                        }.getType());
                        // Success needs both status 1 and data equal to the string "true". Any
                        // other pair shows the failure toast and leaves the captcha dialog open
                        // for a refresh or another try.
                        if (baseBean.getStatus() == 1 && "true".equals(baseBean.getData())) {

                            Toast.makeText(getActivity(), R.string.check_success, Toast.LENGTH_SHORT).show();
                            if (captchaDialog != null) {
                                captchaDialog.dismiss();
                            }

                            // 执行之后请求
                            final Map<String, Object> sLoginCode = new HashMap<>();
                            // This is the same body as the direct login in LoginActions.login,
                            // plus the three captcha fields, so the server receives the slider
                            // result together with the credentials.
                            sLoginCode.put("accountId", binding.editText1.getText().toString().trim());
                            sLoginCode.put("domainKey", "ls");
                            sLoginCode.put("method", 1);
                            sLoginCode.put("source", 2);
                            sLoginCode.put("password", binding.editText2.getText().toString().trim());
                            // 滑块验证码信息
                            sLoginCode.put("imageCode", position);
                            sLoginCode.put("imageCodeKey", imageCodeKey);
                            sLoginCode.put("verificationCodeType", 2);
                            Gson gson2 = new Gson();
                            String sLoginCode2 = gson2.toJson(sLoginCode);
                            // The token comes back through the loginResult observer, which stores
                            // it and continues to user info.
                            viewModel.login(sLoginCode2, getActivity());
                        } else {
                            Toast.makeText(getActivity(), R.string.check_failed, Toast.LENGTH_SHORT).show();

                        }

                    }
                });
    }


    /**
     * Builds an actor, object and verb behavior record for the privacy choice and posts it. The
     * actor's id and names are filled only when userData is set; otherwise only the actor type and
     * an empty account are sent.
     */
    public final void reportPrivacyBehavior(int index) {
        BehaveBean behaveBean = new BehaveBean();
        ActorBean actorBean = new ActorBean();
        AccountBean accountBean = new AccountBean();

        if (userData != null) {
            accountBean.setId(userData.getUserId());
            accountBean.setName(userData.getUserName());
            actorBean.setName(userData.getUserName());
        }
        actorBean.setObjectType("Agent");
        actorBean.setAccount(accountBean);
        behaveBean.setActor(actorBean);

        BehaveObj behaveObj = new BehaveObj();
        behaveObj.setId(behaveObjectId);
        VersionBean versionBean = new VersionBean();
        versionBean.setVersion(privacyVersion);
        // The object definition is a nested JSON string holding the privacy version, not a JSON
        // object.
        behaveObj.setDefinition(new Gson().toJson(versionBean));
        behaveObj.setObjectType("userPrivacy");
        behaveBean.setObject(behaveObj);

        // stored and timestamp both come from the same current-date helper, so they carry the same
        // time.
        behaveBean.setStored(TimeUtils.getCurrierDate2());
        behaveBean.setTimestamp(TimeUtils.getCurrierDate2());

        BehaveVerb behaveVerb = new BehaveVerb();
        // Only the display text depends on the language; the verb id is the same fixed value in
        // every case.
        if ("zh".equals(PubilcUitls.getLang())) {
            behaveVerb.setDisplay("用户隐私设置");
        } else {
            behaveVerb.setDisplay("user privacy global set");
        }
        behaveVerb.setId("LS_PRIVACY_SET_GLOBAL");
        behaveBean.setVerb(behaveVerb);

        String sLoginCode = new Gson().toJson(behaveBean);

        postBehavior(sLoginCode);
    }

    public final void postBehavior(String postBody) {
        // The response is only logged as success or failure. Nothing is returned to the caller and
        // no error callback is set.
        OkGo.post("https://api.learning-platform.example/api_gateway/lms_msa/v0.1/behaviors")
                .upJson(postBody)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            int status = jsonObject.optInt("status");
                            if (status == 1) {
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

    /**
     * 提交用户设置的全局隐私
     */
    public final void submitPrivacyAgreement(int globalCheckValue) {
        try {
            MyYinSiBean myYinSiBean = new MyYinSiBean();
            // The value is sent as a string; the callers pass 2 for agree and 0 for disagree.
            myYinSiBean.setGlobalCheckValue(globalCheckValue + "");
            myYinSiBean.setUserDevice("android");
            myYinSiBean.setPrivacyVersion(privacyVersion);
            List<PrivacyDetailBean> privacyDetailBeans = new ArrayList<>();

            ArrayList<String> behaviorList = new ArrayList<>();
            behaviorList.add("LS_PRIVACY_SET_GLOBAL");

            PrivacyDetailBean privacyDetailBean = new PrivacyDetailBean();
            privacyDetailBean.setBehaviorType("PrivacySigningBehavior");
            privacyDetailBean.setBehaviorName("隐私协议签署");
            privacyDetailBean.setBehaviorList(behaviorList);
            // Maps the global value to the detail check: 2 gives "1", and any other value gives
            // "0" (disagree, 0, gives "0").
            if (globalCheckValue == 2) {
                privacyDetailBean.setUserCheckValue("1");
            } else {
                privacyDetailBean.setUserCheckValue("0");
            }
            privacyDetailBeans.add(privacyDetailBean);
            myYinSiBean.setPrivacyDetail(privacyDetailBeans);

            String sLoginCode = new Gson().toJson(myYinSiBean);
            // If userData is null, building this path throws, and the outer catch only logs it, so
            // no request is sent.
            OkGo.put("https://api.learning-platform.example/api_gateway/uams_msa/v1.0/users/" + userData.getUserId() + "/commands/authorizedaccess")
                    .upJson(sLoginCode)
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            showToast(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                int status = jsonObject.optInt("status");
                                jsonObject.optString("msg");
                                // Only status 1 leads to any action; other statuses and unparsable
                                // bodies leave the screen as it is.
                                if (status == 1) {
                                    if (globalCheckValue == 2) {

                                        completeLogin(userData);
                                    } else {
                                        // Disagreeing after login undoes the stored session:
                                        // preferences, including the saved tokens, the cache, and
                                        // the shared Authorization header are all cleared.
                                        PreferenceUtil.removeAll();
                                        ACache.get(getActivity()).clear();
                                        HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
                                        headers.remove("Authorization");
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception exception) {
            Log.e("exception", exception.toString());
        }

    }

    public final void completeLogin(UserData userData) {
        // Caches the user under "UserInfo" before the login flags are set, so later screens can
        // read it.
        ACache.get(getContext()).put("UserInfo", userData);
        //判断是否是教师角色,记录是否是教师身份
        List<String> roleNames = userData.getRoleNames();
        if (roleNames != null && roleNames.size() > 0) {
            for (String roleName : roleNames) {
                // Each role name is lowercased and compared to a fixed JSON string of teacher
                // names. The loop stops at the first match, so at most one isTeacherRole event is
                // posted.
                if (roleName != null && "{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(roleName.toLowerCase())) {
                    EventBus.getDefault().post(new EventBusData("isTeacherRole", ""));
                    break;
                }
            }
        }
        PreferenceUtil.commitBoolean("is_login", true);
        PreferenceUtil.commitString("user_id", userData.getUserId());

        // Posted before the activity finishes, so subscribers see the login before this screen
        // closes.
        EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {

        super.onViewCreated(view, bundle);

        // Every listener and observer below depends on the binding, so nothing is wired up when it
        // is null.
        this.binding = (AccountLoginBinding) getBinding();
        if (binding != null) {
            this.binding.setListener(new LoginActions());

            binding.editText1.addTextChangedListener(accountWatcher);
            binding.editText2.addTextChangedListener(passwordWatcher);

            // 限制密码长按粘贴
            binding.editText2.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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

            binding.appCompatCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    binding.editText2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.editText2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Changing the transformation method resets the cursor, so it is moved back to the
                // end of the text.
                binding.editText2.setSelection(binding.editText2.getText().length());
            });


            // The four callbacks handle, in order, the token, the start of the request (show
            // loading), an error message, and the end of the request (dismiss loading).
            viewModel.loginResult.observeAll(this.getViewLifecycleOwner(), token -> {
                if (token != null) {
                    // Both tokens are stored AES-encrypted with the key from ProperTies, and
                    // tokenTime is the save time in milliseconds as a string.
                    PreferenceUtil.commitString("access_token_n", AES.encrypt(token.getAccessToken(), ProperTies.getAESKey(getActivity())));
                    PreferenceUtil.commitString("refresh_token_n", AES.encrypt(token.getRefresh(), ProperTies.getAESKey(getActivity())));
                    PreferenceUtil.commitString("tokenTime", System.currentTimeMillis() + "");
                    navigateToHome();
                }
                return null;
            }, () -> {
                ((LoginActivity) getActivity()).showLoading();
                return null;
            }, (s) -> {
                // 接口返回码
                this.binding.textView1.setVisibility(View.VISIBLE);

                // Shows the server's error text and hides linearLayout in its place.
                this.binding.textView1.setText(s);
                binding.linearLayout.setVisibility(View.GONE);
                return null;
            }, () -> {
                ((LoginActivity) getActivity()).dismissLoading();
                return null;
            });


            // 拉取滑块信息
            viewModel.slideCaptchaResult.observe(this.getViewLifecycleOwner(), (s) -> {
                // Results can arrive when no binding is set; the observer then skips creating the
                // dialog.
                if (binding == null) {
                    return null;
                }
                Log.e("info", s + "");
                // Closes the dialog that submitLogin showed.
                if (!getActivity().isDestroyed()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                // The two images arrive as strings and are turned into bitmaps, which the dialog
                // receives together with pointY.
                Bitmap shadowBitMap = BitmapUtil.stringToBitmap2(s.getShadowIm());
                Bitmap cutBitMap = BitmapUtil.stringToBitmap2(s.getCutImage());
                // 滑块key
                imageCodeKey = s.getImageCodeKey();
                int pointY = s.getPointY();

                // 创建滑块Dialog
                captchaDialog = new MyCaptchaDialogFragment(getActivity(),
                        pointY, shadowBitMap
                        , cutBitMap);
                // The fragment is registered as the callback, so verify and refresh in the dialog
                // reach onVerified and onRefresh.
                captchaDialog.setCallback(this);
                captchaDialog.show(this.getActivity().getSupportFragmentManager(), "captchaDialogFragment");
                return null;
            }, (s) -> {
                // This path also checks getActivity for null before dismissing, then shows the
                // message.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                showToast(s);
                return null;
            });

            viewModel.userInfoResult.observeAll(this.getViewLifecycleOwner(), (userDa) -> {
                // Kept for the privacy steps: reportPrivacyBehavior, submitPrivacyAgreement and
                // completeLogin all read this field later.
                userData = userDa;
                // 获取隐私信息  type 6   scope 3 status 4
                HttpParams params = new HttpParams();
                params.put("type", 6, new boolean[0]);
                params.put("scope", 3, new boolean[0]);
                params.put("status", 4, new boolean[0]);
                OkGo.get("https://api.learning-platform.example/api_gateway/mscms_msa/v0.1/staticcontents")
                        .params(params)
                        .execute(new AccountLoginPrivacyCallback(this, YinSiResourceBean.class, userDa));
                return null;
            }, () -> {
                ((LoginActivity) getActivity()).showLoading();
                return null;
            }, (message) -> {
                // When user info fails, the Authorization header is dropped from OkGo's common
                // headers so later requests go out without it, and the message is shown.
                EventBus.getDefault().post(new EventBusData("LoginNotWhiteBg", ""));

                HttpHeaders headers = OkGo.getInstance().getCommonHeaders();
                headers.remove("Authorization");
                showToast(message);
                return null;
            }, () -> {
                ((LoginActivity) getActivity()).dismissLoading();
                return null;
            });

            // 隐私协议
            binding.textView4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AccountLoginFragment.this.getActivity(), XieYiWebActivity.class);
                    intent.putExtra("title", getString(R.string.huawei_ysxy));
                    // The type extra selects the document: 1 for this privacy link, 0 for the user
                    // agreement below.
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            });
            // 用户协议
            binding.textView5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AccountLoginFragment.this.getActivity(), XieYiWebActivity.class);
                    intent.putExtra("title", getString(R.string.huawei_yhxy));
                    intent.putExtra("type", 0);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onAgree2() {
        // 上报用户隐私行为
        reportPrivacyBehavior(0);
        // 2 is the agree value. Once the server accepts it, completeLogin caches the user and
        // finishes the activity.
        submitPrivacyAgreement(2);
    }

    //用户登录操作
    public class LoginActions {

        /**
         * Login starts only after the agreement box is checked; then a lock-state check decides
         * whether a slider captcha comes first.
         */
        public void login() {
            if (!binding.checkBox.isChecked()) {
                Toast.makeText(getActivity(), "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                return;
            }
            // 校验用户账号是否被锁定
            OkGo.get("https://api.learning-platform.example/api_gateway/uams_msa/v0.1/accounts/commands/checklockstate?account=" + Uri.encode(binding.editText1.getText()
                    .toString()
                    .trim()))
                    .execute(new JsonCallback<LockHuaKuaiBean>(LockHuaKuaiBean.class) {
                        @Override
                        public void onError(Response<LockHuaKuaiBean> response) {
                            showToast(response.getException().getMessage());
                        }

                        @Override
                        public void onSuccess(Response<LockHuaKuaiBean> response) {

                            // 获取滑块验证码

                            if (response != null && response.body() != null) {

                                // A positive password error count, for example 1, sends the user
                                // through the slider captcha; a count of 0 logs in directly
                                // without captcha fields.
                                if (response.body().getPassErrorNum() > 0) {
                                    submitLogin();
                                } else {

                                    // 执行之后请求
                                    final Map<String, Object> sLoginCode = new HashMap<>();
                                    sLoginCode.put("accountId",binding.editText1.getText().toString().trim());
                                    sLoginCode.put("domainKey", "ls");
                                    sLoginCode.put("method", 1);
                                    sLoginCode.put("source", 2);
                                    sLoginCode.put("password", binding.editText2.getText().toString().trim());
                                    Gson gson2 = new Gson();
                                    String sLoginCode2 = gson2.toJson(sLoginCode);
                                    viewModel.login(sLoginCode2, getActivity());
                                }

                            }
                        }
                    });
        }

        public void loginWithWeChat() {
            // Login is handed to the view model; this fragment acts on the WeChatLoginSuccess
            // event in onEventMainThread.
            viewModel.weChatLogin();
        }

        public void forgotPassword() {
            Intent forgotPasswordIntent = new Intent(getContext(), ForgotPasswordActivity.class);
            startActivity(forgotPasswordIntent);
        }

        public void register() {
            // 跳转到邮箱注册页面
            Intent intent = new Intent(getActivity(), EmailRegisterActivity.class);
            // Passes the suffixes from the RegisterStrategies event; the list is empty if that
            // event never arrived.
            intent.putStringArrayListExtra("emailSuffix", emailSuffixes);
            startActivity(intent);
        }
    }
}
