/*
 * Runs an SMS-code login screen with a phone field, a code field, a slide-captcha step that must
 * pass before an SMS is sent, and a privacy-consent flow for accounts whose check returns true.
 * Layout clicks go through LoginClickHandler into AuthManageViewModel, and its LiveData results,
 * observed in onViewCreated, drive each next step. The usual order is: captcha request,
 * onVerified, sendSmsCode with the 60-second countdown, then onLoginClick and checkAccount. From
 * there it goes either straight to submitSmsCode or through the agreement dialogs and register
 * before submitSmsCode. After login, tokens are stored and user info is fetched, and consent
 * answers update the server before handleLoginSuccess closes the activity. Fields such as
 * phoneNumber, captchaKey, privacyVersion and userData carry state between these asynchronous
 * steps.
 */
package hw.code.learningcloud.page.sso;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;

import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.databinding2.FragmentMsgLoginBinding;
import app.databinding2.LayoutSsoPicverBinding;
import app.privacy.callbacks.MsgLoginPrivacyCallback;
import app.viewmodel.auth.AuthManageViewModel;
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
import hw.code.learningcloud.dialog.MyNewYinSi2DialogFragment;
import hw.code.learningcloud.dialog.MyNewYinSiDialogFragment;
import hw.code.learningcloud.page.activity.XieYiWebActivity;
import hw.code.learningcloud.pojo.AccountBean;
import hw.code.learningcloud.pojo.ActorBean;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.FeiFaErrorBean;
import hw.code.learningcloud.pojo.FeiFaErrorBigBean;
import hw.code.learningcloud.pojo.MyYinSiBean;
import hw.code.learningcloud.pojo.PrivacyDetailBean;
import hw.code.learningcloud.pojo.VersionBean;
import hw.code.learningcloud.pojo.YinSiResourceBean;
import hw.code.learningcloud.pojo.YuYueResourceBean;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.pojo.videoplay.BehaveBean;
import hw.code.learningcloud.pojo.videoplay.BehaveObj;
import hw.code.learningcloud.pojo.videoplay.BehaveVerb;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 手机短信验证码登录
 */
public class MsgLoginFragment extends BaseFragment implements MyCaptchaDialogFragment.CaptchaListener,MyNewYinSiDialogFragment.YinSiListener,
        MyNewYinSi2DialogFragment.AgreeListener {

    /**
     * Read only as a guard in the imageCodeResult observer: imageKey is stored only while this is
     * non-null.
     */
    public LayoutSsoPicverBinding imageCodeModel;
    public AuthManageViewModel loginViewModel;
    public FragmentMsgLoginBinding binding;
    public LoadingDialog loadingDialog;
    /**
     * Version and text of the newest privacy document, filled by showPrivacyDialog and sent later
     * by submitPrivacyAuthorization, updatePrivacyAuthorization and recordPrivacyBehavior; both
     * stay empty until that request succeeds.
     */
    public String privacyVersion = "";
    public String privacyContent = "";

    @Override
    public ViewStore getDataBindingConfig() {
        // loginViewModel is read at call time, so if initViewModel has not run yet, a null view
        // model goes into the ViewStore.
        return new ViewStore(R.layout.fragment_msg_login, loginViewModel);
    }

    /**
     * phoneNumber is captured from etPhone on get-code and login clicks and reused by every later
     * request; captchaKey comes from the latest slide captcha and is sent with both the verify
     * call and the SMS request.
     */
    public String phoneNumber;
    public String imageCode;
    public String captchaKey;
    public Dialog captchaDialog;
    public String imageKey;

    public MyCaptchaDialogFragment captchaFragment;

    @Override
    public void initViewModel() {
        loginViewModel = getViewModel(AuthManageViewModel.class);
    }

    /**
     * Creates a fresh LoadingDialog on each call, replacing the field, then asks for a slide
     * captcha with the JSON of an empty HttpParams as body; the slideCaptchaResult observer
     * dismisses this dialog and shows the captcha.
     */
    public final void requestImageCode() {
        loadingDialog =new LoadingDialog(getActivity(),getString(R.string.loading),false,null);
        // The isDestroyed check keeps show from running against a finished activity, and isShowing
        // avoids stacking a second show.
        if (!getActivity().isDestroyed() && loadingDialog!=null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HttpParams params=new HttpParams();
        String requestBody = new Gson().toJson(params);
        loginViewModel.requestSlideCaptcha(requestBody);
    }

    /**
     * Called only after the tokens are saved in loginResult; the user data comes back through the
     * userInfoResult observer.
     */
    public final void navigateAfterLogin() {
      loginViewModel.requestUserInfo(getActivity());
    }


    /**
     * The get-code button follows the phone format check, while the login button only needs both
     * fields non-empty. For example, a partial number keeps get-code disabled, yet login is
     * enabled once any code is typed.
     */
    public TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // phoneLength and codeLength are cached so that either watcher can recompute the login
            // button state without reading the other field.
            phoneLength = s.length();
            binding.btnGetCode.setEnabled(PubilcUitls.phoneValidation2(s.toString()));
            binding.btnLogin.setEnabled(phoneLength != 0 && codeLength != 0);
        }
    };
    public TextWatcher codeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            codeLength = s.length();
            binding.btnLogin.setEnabled(phoneLength != 0 && codeLength != 0);
        }
    };
    /**
     * Both start at 0, so the login button stays disabled until both watchers have seen text.
     */
    public int codeLength;
    public int phoneLength;

    /*
     *            布局中的点击事件
     * */
    public class LoginClickHandler {

        /**
         * Nothing is sent unless the agreement box is checked. Only the phone number is read here;
         * the SMS code is read later in submitSmsCode, after checkAccountResult picks the path.
         */
        public void onLoginClick() {
            if(!binding.cbAgreement.isChecked()){
                Toast.makeText(getActivity(),"请先阅读并同意用户协议和隐私政策",Toast.LENGTH_SHORT).show();
                return;
            }
            HashMap<String, String> params =new HashMap<>();
            phoneNumber=binding.etPhone.getText().toString();
            params.put("account", phoneNumber);
            params.put("accountType", "mobile");
            loginViewModel.checkAccount(params,getActivity());
        }

        /**
         * Closes captchaDialog only if it has been set; otherwise the click does nothing.
         */
        public void onDismissClick() {
            if (captchaDialog != null) {
                captchaDialog.dismiss();
            }
        }

        /**
         * Asks for a new image code; the result arrives through the imageCodeResult observer.
         */
        public void onAgreeClick() {
            loginViewModel.refreshImageCode();
        }

        /**
         * phoneNumber is stored even when validation then fails. Empty input returns silently, a
         * bad format shows a toast, and only a valid number starts the captcha request.
         */
        public void onGetCodeClick() {
            if (binding != null) {
                String phone = binding.etPhone.getText().toString();
                phoneNumber=phone;
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (!PubilcUitls.phoneValidation2(phone)) {
                    showToast(getString(R.string.phone_format_error));
                    return;
                }
                requestImageCode();

            }
        }

        public void onNoOpClick() {
        }
        }

        /**
         * Locks the get-code button for 60 seconds, ticking each second; for example, 45000 ms
         * left shows "45S". onFinish restores the label and enables the button. It is also called
         * by hand when SMS sending fails, and the timer is cancelled in onDestroyView.
         */
        public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // When isAdded() is false the label is left alone.
            if (isAdded()){
                binding.btnGetCode.setText(millisUntilFinished / 1000 + "S");
                binding.btnGetCode.setEnabled(false);

            }
        }

        @Override
        public void onFinish() {
            // getString needs an attached fragment, so the label is only reset while isAdded is
            // true.
            if (isAdded()){
                binding.btnGetCode.setText(getString(R.string.GetVerificationCode));
                binding.btnGetCode.setEnabled(true);

            }
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If the binding is null, no click handler, watcher or observer is registered and the
        // screen stays inert.
        binding = (FragmentMsgLoginBinding) getBinding();
        if (binding != null) {
            binding.setListener(new LoginClickHandler());
            binding.etPhone.addTextChangedListener(phoneWatcher);
            binding.etSmsCode.addTextChangedListener(codeWatcher);
            // Keeps the image key for the later imageVerifyResult request; errors are ignored.
            loginViewModel.imageCodeResult.observe(getViewLifecycleOwner(), imageCodeBean -> {
                if (imageCodeModel != null) {
                    imageKey = imageCodeBean.getImageKey();
                }
                return null;
            }, s -> null);
            // Acts only while captchaDialog is set. It dismisses the dialog, starts the countdown
            // and sends the SMS with the typed image code and the key from imageCodeResult; errors
            // become a toast.
            loginViewModel.imageVerifyResult.observe(getViewLifecycleOwner(), response -> {
                if(captchaDialog!=null){
                    captchaDialog.dismiss();
                    countDownTimer.start();
                    HashMap<String, String> params =new HashMap<>();
                    params.put("imageCode", imageCode);
                    params.put("imageCodeKey", imageKey);
                    params.put("mobile", phoneNumber);
                    loginViewModel.sendSmsCode(params);

                }
                return null;
            }, s -> {
                showToast(s);
                return null;
            });
            // Success needs no action. On failure the countdown is cancelled and onFinish is
            // called directly so the get-code button is usable again at once.
            loginViewModel.smsCodeResult.observe(getViewLifecycleOwner(), response -> {

                return null;
            }, s -> {
                showToast(s);
                countDownTimer.cancel();
                countDownTimer.onFinish();
                return null;
            });
            // A true result sends the user through the privacy agreement before the SMS login.
            // submitSmsCode runs only after registerData succeeds. A false result logs in
            // straight away.
            loginViewModel.checkAccountResult.observe(getViewLifecycleOwner(), aBoolean -> {
                if (aBoolean){
                    fetchPrivacyAgreement();
                }
                else {
                    submitSmsCode();
                }
                return null;
            }, s -> {
                showToast(s);
                return null;
            });
            // 滑块验证码
            loginViewModel.slideCaptchaResult.observe(getViewLifecycleOwner(), imageCodeBean -> {
                // Dismisses the loading dialog from requestImageCode and decodes the shadow and
                // cut images into bitmaps. It stores captchaKey for onVerified, then shows the
                // captcha at pointY with this fragment as its CaptchaListener.
                if ((binding != null)) {
                    if (!getActivity().isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Log.e("info", "" + imageCodeBean);
                    Bitmap shadow = BitmapUtil.stringToBitmap2(imageCodeBean.getShadowIm());
                    Bitmap cutImage = BitmapUtil.stringToBitmap2(imageCodeBean.getCutImage());
                    captchaKey=imageCodeBean.getImageCodeKey();
                    int pointY = imageCodeBean.getPointY();
                    captchaFragment = new MyCaptchaDialogFragment(getActivity(), pointY, shadow, cutImage);
                    captchaFragment.setCallback(this);
                    captchaFragment.show(getActivity().getSupportFragmentManager(),"captchaDialogFragment");

                }
                return null;
            }, s -> {
                // The error path also checks getActivity for null, since the result can arrive
                // after the fragment has left its activity.
                if (getActivity() != null && !getActivity().isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                showToast(s);
                return null;
            });
            // A successful register continues to submitSmsCode, so the flagged account is logged
            // in with the same SMS code.
            loginViewModel.registerData.observe(getViewLifecycleOwner(), s -> {
                submitSmsCode();
                return null;
            }, s -> {
                // Errors starting with "403" carry JSON after a "-----" separator; for example,
                // "403-----{...}" splits into two parts and split[1] is parsed. The illegal-input
                // toast shows only when the first error entry has a non-empty message, parse
                // failures are just logged, and other errors are toasted as they are.
                if (s!=null && s.startsWith("403")){
                    String[] split = s.split("-----");
                    if (split!=null && split.length>1){
                        String jsonStr = split[1];
                        try {
                            FeiFaErrorBigBean feiFaErrorBigBean = new Gson().fromJson(jsonStr, FeiFaErrorBigBean.class);
                            if (feiFaErrorBigBean!=null && feiFaErrorBigBean.getErrorMessageParams()!=null && feiFaErrorBigBean.getErrorMessageParams().size()>0){
                                FeiFaErrorBean feiFaErrorBean=feiFaErrorBigBean.getErrorMessageParams().get(0);
                                if (feiFaErrorBean != null && !TextUtils.isEmpty(feiFaErrorBean.getErrorMessage())){
                                    showToast(getString(R.string.illegal_input));
                                }

                            }
                        }
                        catch (Exception e){
                            Log.e("exception",s.toString());
                        }
                    }
                }
                else {
                    showToast(s);
                }
                return null;
            });
            // 短信验证码登录
            loginViewModel.loginResult.observeAll(getViewLifecycleOwner(), loginData -> {

                // observeAll takes success, start, error and finish callbacks. The start and
                // finish ones cast the host to LoginActivity, so this fragment throws
                // ClassCastException in any other activity.
                if (loginData != null) {
                    // Both tokens are AES-encrypted with the key from ProperTies before being
                    // committed, and tokenTime records the save time in epoch milliseconds;
                    // navigation follows only after all three commits.
                    PreferenceUtil.commitString("access_token_n", AES.encrypt(loginData.getAccessToken(), ProperTies.getAESKey(getActivity())));
                    PreferenceUtil.commitString("refresh_token_n", AES.encrypt(loginData.getRefresh(), ProperTies.getAESKey(getActivity())));
                    PreferenceUtil.commitString("tokenTime", System.currentTimeMillis() + "");
                    navigateAfterLogin();
                }
                return null;
            }, () -> {
                ((LoginActivity) getActivity()).showLoading();
                return null;
            }, s -> {
                // Login errors appear inline in tvError rather than as a toast, and the text stays
                // visible until it is replaced.
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(s);
                return null;
            }, () -> {
                ((LoginActivity) getActivity()).dismissLoading();
                return null;
            });
            //getUserId UserData  获取UserId 成功
            loginViewModel.userInfoResult.observeAll(getViewLifecycleOwner(), userData -> {
                // Keeps userData for updatePrivacyAuthorization, recordPrivacyBehavior and
                // handleLoginSuccess. It then requests the type 6, scope 3, status 4 static
                // content with a MsgLoginPrivacyCallback that receives this fragment and the user
                // data.
                this.userData=userData;
                HttpParams params=new HttpParams();
                params.put("type",6,new boolean[0]);
                params.put("scope",3,new boolean[0]);
                params.put("status",4,new boolean[0]);
                OkGo.<YinSiResourceBean>get("https://api.learningcloud.example/api_gateway/mscms_msa/v0.1/staticcontents").params(params).execute(new MsgLoginPrivacyCallback(this,YinSiResourceBean.class,userData));
                return null;
            }, () -> {
                ((LoginActivity) getActivity()).showLoading();
                return null;
            }, s -> {
                // Removing the common Authorization header makes later OkGo requests go out
                // without the token that was just issued.
                OkGo.getInstance().getCommonHeaders().remove("Authorization");
                showToast(s);
                return null;
            }, () -> {
                ((LoginActivity) getActivity()).dismissLoading();
                return null;
            });
            // Both agreement links open XieYiWebActivity with a title; type 1 is used here for the
            // privacy policy and type 0 below for the user agreement.
            binding.tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(), XieYiWebActivity.class);
                    intent.putExtra("title",getString(R.string.huawei_ysxy));
                    intent.putExtra("type",1);
                    startActivity(intent);
                }
            });
            binding.tvUserAgreement.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(getActivity(), XieYiWebActivity.class);
                    intent.putExtra("title",getString(R.string.huawei_yhxy));
                    intent.putExtra("type",0);
                    startActivity(intent);
                }
            });


        }

    }

    /**
     * Requests the type 5, scope 1 content. The list is sorted by its natural order, and the last
     * entry's content becomes agreementContent and is passed to showPrivacyDialog. An empty list
     * shows no dialog and no message, and results that arrive after detach are dropped.
     */
    public final void fetchPrivacyAgreement() {
        HttpParams params=new HttpParams();
        params.put("type",5,new boolean[0]);
        params.put("scope",1,new boolean[0]);
        params.put("status",4,new boolean[0]);
        OkGo.<YinSiResourceBean>get("https://api.learningcloud.example/api_gateway/mscms_msa/v0.1/staticcontents").params(params).execute(new JsonCallback<YinSiResourceBean>(YinSiResourceBean.class) {
            @Override
            public void onSuccess(Response<YinSiResourceBean> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response!=null && response.body()!=null){
                    List<YuYueResourceBean> mList = response.body().getList();
                    if(mList
                            .size()>0){
                        Collections.sort(mList);
                        YuYueResourceBean yuYueResourceBean = mList.get(mList.size()-1);
                        agreementContent =yuYueResourceBean.getContent();
                        showPrivacyDialog(agreementContent);
                    }
                }
            }

            @Override
            public void onError(Response<YinSiResourceBean> response) {
                if (getActivity() != null) {
                    showToast(getString(R.string.get_data_error));
                }
            }
        });
    }

    public String agreementContent="";

    /**
     * A code that is empty or only whitespace returns without any message. Otherwise it sends JSON
     * with phoneNumber as accountId plus fixed domainKey, method and source values, and the
     * outcome comes back through loginResult.
     */
    public void submitSmsCode(){
        String smsCode = binding.etSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            return;
        }
        HashMap<String, String> params=new HashMap<>();
        params.put("accountId", phoneNumber);
        params.put("domainKey", "ls");
        params.put("method", "2");
        params.put("smsCode", smsCode);
        params.put("source", "2");
        String params2JsonStr = new Gson().toJson(params);
        loginViewModel.login(params2JsonStr,getActivity());
    }
    /*
     *      隐私授权
     * */
    public void submitPrivacyAuthorization(){
        // Registers the account with the SMS code and mobile plus an authorizeStatus JSON. That
        // JSON marks global consent as "2" and its single detail entry as checked ("1"), using
        // privacyVersion from showPrivacyDialog; registerData then triggers submitSmsCode.
        HashMap<String, Object> params =new HashMap<>();
        params.put("method", 2);
        params.put("smsCode", binding.etSmsCode.getText().toString());
        params.put("mobile", phoneNumber);
        params.put("source", 2);
        MyYinSiBean myYinSiBean=new MyYinSiBean();
        myYinSiBean.setUserDevice("android");
        myYinSiBean.setPrivacyVersion(privacyVersion);
        myYinSiBean.setGlobalCheckValue("2");
        List<PrivacyDetailBean> list=new ArrayList<>();
        List<String> behaviorList=new ArrayList<>();
        behaviorList.add("LS_PRIVACY_SET_GLOBAL");
        PrivacyDetailBean privacyDetailBean=new PrivacyDetailBean();
        privacyDetailBean.setBehaviorType("PrivacySigningBehavior");
        privacyDetailBean.setBehaviorName("隐私协议签署");
        privacyDetailBean.setBehaviorList(behaviorList);
        privacyDetailBean.setUserCheckValue("1");
        list.add(privacyDetailBean);
        myYinSiBean.setPrivacyDetail(list);
        params.put("authorizeStatus",new Gson().toJson(myYinSiBean));
        loginViewModel.register(params,getActivity());

    }

    public UserData userData;
    /*
     *
     * 校验滑块验证码
     */
    @Override
    public void onVerified(int width) {
        // Receives the slider's moved width and checks it against captchaKey with a GET whose
        // query carries imageCodeKey and moveLength. It reuses the loading dialog from
        // requestImageCode, which is dismissed on either outcome.
        if (!getActivity().isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        OkGo.<String>get("https://api.learningcloud.example/api_gateway/aggregate/aggregate_msa/v0.1/slideverifycode/commands/verify?imageCodeKey=" + captchaKey + "&moveLength=" + width).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                if (getActivity() == null) {
                    return;
                }
                if (!MsgLoginFragment.this.getActivity().isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }

                // Falls back to check_failed when the exception has no message.
                String message = response.getException().getMessage();
                showToast(message != null ? message : getString(R.string.check_failed));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (getActivity() == null) {
                    return;
                }
                if (!MsgLoginFragment.this.getActivity().isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                String body  = response.body();
                BaseBean<String> stringBaseBean = new Gson().fromJson(body, new TypeToken<BaseBean<String>>(){}.getType());
                // Only status 1 with data exactly "true" counts as passed. In that case the
                // captcha closes and the SMS is requested with the width as imageCode and
                // verificationCodeType "2". Any other body shows check_failed and leaves the
                // captcha dialog as it is.
                if(stringBaseBean.getStatus()==1){
                    if("true".equals(stringBaseBean.getData())){
                        Toast.makeText(MsgLoginFragment.this.getActivity(),R.string.check_success,Toast.LENGTH_SHORT).show();
                        if(captchaFragment!=null){
                            captchaFragment.dismiss();
                        }
                        HashMap<String, String> params =new HashMap<>();
                        params.put("imageCode", width+"");
                        params.put("imageCodeKey", captchaKey);
                        params.put("verificationCodeType", "2");
                        params.put("mobile", phoneNumber);

                        // The countdown starts before the SMS request. If sending fails,
                        // smsCodeResult calls onFinish to restore the button label.
                        countDownTimer.start();
                  loginViewModel.sendSmsCode(params);

                    }
                    else {
                        Toast.makeText(MsgLoginFragment.this.getActivity(),R.string.check_failed,Toast.LENGTH_SHORT).show();
                    }
                }
                else {
                    Toast.makeText(MsgLoginFragment.this.getActivity(),R.string.check_failed,Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Closes the current captcha and requests a new one, so slideCaptchaResult replaces
     * captchaFragment and captchaKey.
     */
    @Override
    public void onRefresh() {
        if (captchaFragment != null) {
            captchaFragment.dismiss();
        }
        requestImageCode();
    }
    /**
     * Fetches the type 6, scope 3 content and again takes the last entry after sorting. Its
     * version and content fill privacyVersion and privacyContent, and the dialog shows the
     * agreement text passed in together with this privacy text, with this fragment as its
     * AgreeListener.
     */
    public final void showPrivacyDialog(String  content) {
        HttpParams params=new HttpParams();
        params.put("type",6,new boolean[0]);
        params.put("scope",3,new boolean[0]);
        params.put("status",4,new boolean[0]);
        OkGo.<YinSiResourceBean>get("https://api.learningcloud.example/api_gateway/mscms_msa/v0.1/staticcontents").params(params).execute(new JsonCallback<YinSiResourceBean>(YinSiResourceBean.class) {
            @Override
            public void onSuccess(Response<YinSiResourceBean> response) {
                if (getActivity() == null) {
                    return;
                }
                if (response!=null && response.body()!=null){
                    List<YuYueResourceBean> mList = response.body().getList();
                    if(mList
                            .size()>0){
                        Collections.sort(mList);
                        YuYueResourceBean yuYueResourceBean = mList.get(mList.size()-1);
                        privacyVersion=yuYueResourceBean.getVersion();
                        privacyContent=yuYueResourceBean.getContent();
                        MyNewYinSi2DialogFragment privacyDialog = new MyNewYinSi2DialogFragment(MsgLoginFragment.this.getActivity(),content,privacyContent);
                        privacyDialog.setListener(MsgLoginFragment.this);
                        privacyDialog.show(MsgLoginFragment.this.getActivity().getSupportFragmentManager(),"myNewYinSiDialogFragment");
                    }
                }

            }

            @Override
            public void onError(Response<YinSiResourceBean> response) {
                if (getActivity() != null) {
                    showToast(getString(R.string.get_data_error));
                }
            }
        });
    }



    /**
     * Records the choice, then sends authorization with flag 0, whose success clears the stored
     * session data.
     */
    @Override
    public void onDisagree2() {
        recordPrivacyBehavior(1);
        // 隐私授权接口
        updatePrivacyAuthorization(0);

    }

    /**
     * Builds the behavior record. The actor comes from userData when set, otherwise the account id
     * and names stay unset. The object id is privacyContent with the version as its JSON
     * definition, stored and timestamp come from the same time helper, and the verb text is
     * Chinese when the language is "zh" and English otherwise.
     */
    public final void recordPrivacyBehavior(int flag) {
        BehaveBean behaveBean=new BehaveBean();
        ActorBean actorBean=new ActorBean();
        AccountBean accountBean=new AccountBean();
        if (userData != null) {
            accountBean.setId(userData.getUserId());
            accountBean.setName(userData.getUserName());
            actorBean.setName(userData.getUserName());
        }
        actorBean.setObjectType("Agent");
        actorBean.setAccount(accountBean);
        behaveBean.setActor(actorBean);
        BehaveObj behaveObj=new BehaveObj();
        behaveObj.setId(privacyContent);
        VersionBean versionBean=new VersionBean();
        versionBean.setVersion(privacyVersion);
        behaveObj.setDefinition(new Gson().toJson(versionBean));
        behaveObj.setObjectType("userPrivacy");
        behaveBean.setObject(behaveObj);
        behaveBean.setStored(TimeUtils.getCurrierDate2());
        behaveBean.setTimestamp(TimeUtils.getCurrierDate2());
        BehaveVerb behaveVerb=new BehaveVerb();
        if ("zh".equals(PubilcUitls.getLang())){
            behaveVerb.setDisplay("用户隐私设置");
        }
        else {
            behaveVerb.setDisplay("user privacy global set");
        }
        behaveVerb.setId("LS_PRIVACY_SET_GLOBAL");
        behaveBean.setVerb(behaveVerb);
        String behaviorJson = new Gson().toJson(behaveBean);
        uploadBehavior(behaviorJson);

    }

    /**
     * flag becomes globalCheckValue, and the detail entry's userCheckValue is "1" only for flag 2,
     * otherwise "0"; for example, flag 0 sends global "0" with detail "0", and flag 2 sends "2"
     * with "1".
     */
    public final void updatePrivacyAuthorization(int flag) {
        try {
            MyYinSiBean myYinSiBean = new MyYinSiBean();
            myYinSiBean.setGlobalCheckValue("" + flag);
            myYinSiBean.setUserDevice("android");
            myYinSiBean.setPrivacyVersion(privacyVersion);
            List<PrivacyDetailBean> list = new ArrayList<>();
            List<String> behaviorList = new ArrayList<>();
            behaviorList.add("LS_PRIVACY_SET_GLOBAL");
            PrivacyDetailBean privacyDetailBean = new PrivacyDetailBean();
            privacyDetailBean.setBehaviorType("PrivacySigningBehavior");
            privacyDetailBean.setBehaviorName("隐私协议签署");
            privacyDetailBean.setBehaviorList(behaviorList);
            if (flag==2){
                privacyDetailBean.setUserCheckValue("1");
            }
            else {
                privacyDetailBean.setUserCheckValue("0");
            }
            list.add(privacyDetailBean);
            myYinSiBean.setPrivacyDetail(list);
            // The PUT path embeds userData's id. Any exception while building or sending the
            // request, including a null userData, is caught below and only logged.
            PutRequest putRequest = OkGo.<String>put("https://api.learningcloud.example/api_gateway/uams_msa/v1.0/users/"+userData.getUserId()+"/commands/authorizedaccess").upJson(new Gson().toJson(myYinSiBean));
            putRequest.execute(new StringCallback() {
                @Override
                public void onError(Response<String> response) {
                    showToast(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                }

                @Override
                public void onSuccess(Response<String> response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        // On status 1, flag 2 completes the login through handleLoginSuccess; any
                        // other flag wipes preferences, the cache and the Authorization header,
                        // undoing the tokens stored from loginResult. Other statuses and parse
                        // errors change nothing.
                        if (status == 1){
                            if (flag==2){
                                handleLoginSuccess(userData);
                            }
                            else {
                                PreferenceUtil.removeAll();
                                ACache.get(MsgLoginFragment.this.getActivity()).clear();
                                OkGo.getInstance().getCommonHeaders().remove("Authorization");

                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
        catch (Exception e){
            Log.e("exception",e.toString());

        }

    }

    /**
     * Caches userData under "UserInfo" and marks the login in preferences, then posts LoginSuccess
     * and finishes the host activity. Before that, isTeacherRole is posted when a lowercased role
     * name equals the fixed bilingual JSON literal, and the break limits this to one event per
     * call.
     */
    public final void handleLoginSuccess(UserData userData) {
        ACache aCache = ACache.get(getContext());
        aCache.put("UserInfo", userData);
        List<String> roleNames = userData.getRoleNames();
        if (roleNames != null && roleNames.size() > 0) {
            for (String roleName : roleNames) {
                if (roleName != null && "{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(roleName.toLowerCase())) {
                    EventBus.getDefault().post(new EventBusData("isTeacherRole", ""));
                    break;
                }
            }
        }
        PreferenceUtil.commitBoolean("is_login", true);
        PreferenceUtil.commitString("user_id", userData.getUserId());
        EventBus.getDefault().post(new EventBusData("LoginSuccess", ""));
        getActivity().finish();
    }

    /**
     * Declining in this dialog takes no action, so the user stays on the login screen.
     */
    @Override
    public void onDisagree() {

    }

    /**
     * Agreeing registers the account with consent, and the registerData observer then logs in with
     * the SMS code.
     */
    @Override
    public void onAgree() {
        submitPrivacyAuthorization();
    }

    /**
     * Records the choice and sends flag 2, whose success path calls handleLoginSuccess.
     */
    @Override
    public void onAgree2() {
        recordPrivacyBehavior(0);
        updatePrivacyAuthorization(2);

    }
    /**
     * Cancelling stops ticks after the view is gone; the isAdded checks in the timer cover ticks
     * already queued.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countDownTimer.cancel();
    }

    /**
     * Posts the behavior JSON and only logs whether status is 1; the result does not affect the
     * login flow.
     */
    public final void uploadBehavior(String behaviorJson) {

        PostRequest postRequest = OkGo.<String>post("https://api.learningcloud.example/api_gateway/lms_msa/v0.1/behaviors").upJson(behaviorJson);

        postRequest.execute(new StringCallback() {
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

}
