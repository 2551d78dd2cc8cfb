/*
 * Links a WeChat login to a phone number, then hands the resulting tokens back to the login flow.
 * The send-code button checks the phone number and calls requestCaptcha, which shows a loading
 * dialog and asks bindViewModel for a slide captcha. The slideCaptchaResult observer dismisses
 * that dialog, stores imageCodeKey and opens the captcha dialog. The dialog calls back into
 * onVerified, which checks the drag distance with the server; on success it starts the 60-second
 * countdown and asks the view model to send the SMS code. The bind button posts the phone number,
 * SMS code and the bean's third-party id; on status 1 the returned tokens go onto loginBean, which
 * is posted as "WeChatLoginSuccess" before the screen finishes.
 */
package hw.code.learningcloud.page.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import app.ui.util.ViewStore;
import app.databinding2.ActivityWechatBindBinding;
import app.viewmodel.PlaceholderViewModel;
import app.viewmodel.auth.AuthManageViewModel;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.WeChatLoginBean;
import hw.code.learningcloud.pojo.WeChatTokenBean;
import hw.code.learningcloud.pojo.sso.LoginData;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 微信登陆绑定手机号码页
 */
public class WeChatBindActivity extends BaseActivity implements MyCaptchaDialogFragment.CaptchaListener {
    /**
     * Assigned in onCreate; the static getters and the anonymous listeners read it from here.
     */
    public ActivityWechatBindBinding binding;
    /**
     * Null until the first requestCaptcha call, which builds a new dialog each time, so every show
     * and dismiss checks it for null first.
     */
    public LoadingDialog loadingDialog;
    public PlaceholderViewModel activityViewModel;
    public AuthManageViewModel bindViewModel;
    // 验证码图文验证码图片Key
    public String imageCodeKey;
    /**
     * Filled by the imageCodeResult observer and sent as imageCodeKey only by the
     * imageVerifyResult SMS request.
     */
    public String imageKey;
    public String imageCode;
    /**
     * The imageVerifyResult observer sends an SMS request only while this is non-null.
     */
    public Dialog pendingDialog;
    /**
     * Replaced by a new fragment on every captcha result; dismissed on refresh and after a passed
     * check.
     */
    public MyCaptchaDialogFragment captchaDialog;
    // 微信登陆数据
    public WeChatLoginBean loginBean;

    // 短信验证码 倒计时
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // The timer keeps ticking after the activity is destroyed, so the views are only
            // touched while it is alive.
            if (!isDestroyed()) {
                // Integer division drops the remainder, e.g. 59400 ms left gives 59 and the label
                // "59S"; the button stays disabled for the whole countdown.
                binding.sendCodeButton.setText((millisUntilFinished / 1000) + "S");
                binding.sendCodeButton.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {

            // Also called directly from the SMS error path, so this is how the button label and
            // enabled state are restored early.
            if (!isDestroyed()) {
                binding.sendCodeButton.setText(getString(R.string.GetVerificationCode));
                binding.sendCodeButton.setEnabled(true);
            }
        }
    };

    @Override
    public void initViewModel() {
        // getDataBindingConfig passes activityViewModel to the layout, so this must have run
        // before that call.
        activityViewModel = getViewModel(PlaceholderViewModel.class);
        bindViewModel = getViewModel(AuthManageViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_wechat_bind, activityViewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = (ActivityWechatBindBinding) getBinding();
        // The bind step reads its third-party account id, and a successful bind stores the new
        // tokens on this same object.
        loginBean = (WeChatLoginBean) getIntent().getSerializableExtra("wechatLoginBean");

        //标题栏
        TitleData titleData = new TitleData(getString(R.string.binding_phone_number), v -> {
            // Leaving from the title bar posts the same event as the back key before finishing.
            EventBus.getDefault().post(new EventBusData("LoginNotWhiteBg", ""));
            finish();
        });
        binding.setTitleData(titleData);

        // Each observer takes a success lambda and an error lambda; both return null. Here errors
        // are ignored.
        bindViewModel.imageCodeResult.observe(this, imageVerData -> {
            imageKey = imageVerData.getImageKey();
            return null;
        }, error -> {
            return null;
        });

        // The server sends back the captcha images as strings. This observer closes the loading
        // dialog first so the captcha dialog is not hidden behind it.
        bindViewModel.slideCaptchaResult.observe(this, verificationImageBean -> {
            if (binding != null) {
                Log.e("info",""+verificationImageBean);
                //取消加载框
                LoadingDialog closeDialog = getLoadingDialog(WeChatBindActivity.this);
                if (!isDestroyed() && closeDialog != null && closeDialog.isShowing()) {
                    closeDialog.dismiss();
                }
                //弹出框内容
                Bitmap backgrdoundImage = BitmapUtil.stringToBitmap2(verificationImageBean.getShadowIm());
                Bitmap sliderImage = BitmapUtil.stringToBitmap2(verificationImageBean.getCutImage());
                // Kept for onVerified, which sends it in the verify URL and again in the SMS
                // request.
                imageCodeKey = verificationImageBean.getImageCodeKey();
                int sliderY = verificationImageBean.getPointY();
                //弹出滑动验证码框
                captchaDialog = new MyCaptchaDialogFragment(WeChatBindActivity.this, sliderY, backgrdoundImage, sliderImage);
                captchaDialog.setCallback(WeChatBindActivity.this);
                captchaDialog.show(getSupportFragmentManager(), "captchaDialogFragment");
            }
            return null;
        }, error -> {
            //取消加载框
            if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            showToast(error);
            return null;
        });

        bindViewModel.imageVerifyResult.observe(this, receiveCode -> {

            // The countdown starts before the SMS request goes out, so the button is disabled at
            // once; an SMS failure later resets it.
            if (pendingDialog != null) {
                pendingDialog.dismiss();
                countDownTimer.start();
                //请求发送短信验证码
                HashMap<String, String> request = new HashMap<>();
                request.put("imageCode", imageCode);
                request.put("imageCodeKey", imageKey);
                request.put("mobile", binding.phoneEditText.getText().toString());
                bindViewModel.sendSmsCode(request);
            }

            return null;
        }, error -> {
            showToast(error);
            return null;
        });

        //短信发送
        bindViewModel.smsCodeResult.observe(this, sendCode -> null, error -> {

            showToast(error);
            countDownTimer.cancel();
            countDownTimer.onFinish();
            return null;
        });

        //获取验证码
        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The empty check runs before the format check, so a blank field shows the
                // not-null message and not the format error.
                String phoneNumber = getBinding(WeChatBindActivity.this).phoneEditText.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(getString(R.string.phone_number_can_not_be_null));
                    return;
                }

                if (!PubilcUitls.phoneValidation2(phoneNumber)) {
                    showToast(getString(R.string.phone_format_error));
                    return;
                }

                //请求验证码
                triggerRequestCaptcha(WeChatBindActivity.this);
            }
        });

        binding.bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String phoneNumber = getBinding(WeChatBindActivity.this).phoneEditText.getText().toString();
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast(getString(R.string.phone_number_can_not_be_null));
                    return;
                }

                if (!PubilcUitls.phoneValidation2(phoneNumber)) {
                    showToast(getString(R.string.phone_format_error));
                    return;
                }

                // The code is checked only after the phone number passes both checks.
                String codeNum = getBinding(WeChatBindActivity.this).codeEditText.getText().toString();
                if (TextUtils.isEmpty(codeNum)) {
                    showToast(getString(R.string.check_code_can_not_be_null));
                    return;
                }

                // Gson serializes this map into the JSON body; the password is sent as the literal
                // text "null" and method and source are both the number 2.
                Map<String, Object> requestMap = new HashMap<>();
                requestMap.put("accountId",phoneNumber);
                requestMap.put("password","null");
                requestMap.put("method",2);
                requestMap.put("source",2);
                requestMap.put("smsCode",codeNum);
                requestMap.put("account3ThdId",getLoginBean(WeChatBindActivity.this).getAccount3ThdId());

                //请求数据
                String gson_ = new Gson().toJson(requestMap);
                PostRequest request = OkGo.post("https://api.training.example/api_gateway/uams_msa/v0.1/accounts/commands/bind");
                request.upJson(gson_);
                request.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            //请求成功
                            Type type = new TypeToken<BaseBean<LoginData>>() {
                            }.getType();
                            BaseBean<LoginData> baseBean = new Gson().fromJson(response.body(), type);
                            // Status 1 means success here. The access and refresh tokens are
                            // copied into a new WeChatTokenBean on loginBean, and the event
                            // carries that bean.
                            if (baseBean.getStatus() == 1) {
                                LoginData loginData = baseBean.getData();
                                WeChatTokenBean token = new WeChatTokenBean();
                                token.setAccessToken(loginData.getAccessToken());
                                token.setRefresh(loginData.getRefresh());
                                getLoginBean(WeChatBindActivity.this).setTokenVo(token);
                                EventBus.getDefault().post(new EventBusData("WeChatLoginSuccess", getLoginBean(WeChatBindActivity.this)));
                                finish();
                            } else {
                                // Prefixing with "" means a null message shows as the text "null".
                                showToast("" + baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                            showToast(getString(R.string.data_error));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Throwable throwable = response.getException();
                        // Shows the exception text when there is one, otherwise the HTTP status
                        // code, e.g. "500".
                        showToast(throwable != null ? throwable.toString() : "" + response.code());
                    }
                });


            }
        });
    }

    /**
     * 重新获取验证码
     */
    @Override
    public void onRefresh() {

        // The old captcha dialog is closed first; the new captcha result will open a fresh one.
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        requestCaptcha();
    }

    /**
     * 校验滑动距离
     */
    @Override
    public void onVerified(int moveLength) {

        // loadingDialog exists by now because requestCaptcha created it before any captcha dialog
        // could call this.
        if (!isDestroyed()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        //验证
        GetRequest request = OkGo.get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/slideverifycode/commands/verify?imageCodeKey=" + imageCodeKey + "&moveLength=" + moveLength);
        request.execute(new StringCallback() {
            //请求失败
            @Override
            public void onError(Response<String> response) {
                //取消加载框
                if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                //错误信息提醒
                Throwable throwable = response.getException();
                // Prefers the exception message; with no exception String.valueOf yields "null".
                String msg = throwable != null && throwable.getMessage() != null ? throwable.getMessage() : String.valueOf(throwable);
                showToast(msg);
            }

            @Override
            public void onSuccess(Response<String> response) {
                //取消加载框
                if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Type type = new TypeToken<BaseBean<String>>() {
                }.getType();
                // A body that fails to parse leaves baseBean null, which the check below treats as
                // a failed verification.
                BaseBean<String> baseBean = null;
                try {
                    baseBean = new Gson().fromJson(response.body(), type);
                } catch (Exception e) {
                    Log.e("exception", e.toString());
                }
                //校验成功后发送验证码
                if (baseBean != null && baseBean.getStatus() == 1 && "true".equals(baseBean.getData())) {
                    Toast.makeText(WeChatBindActivity.this, R.string.check_success, Toast.LENGTH_SHORT).show();
                    // 取消弹窗
                    if (captchaDialog != null) {
                        captchaDialog.dismiss();
                    }
                    // 等待60秒
                    countDownTimer.start();
                    // 请求发送短信验证码
                    HashMap<String, String> requestVO = new HashMap<>();
                    // The SMS request reuses the drag distance as imageCode and the captcha key
                    // from the slide step, with verificationCodeType "2".
                    requestVO.put("imageCode", "" + moveLength);
                    requestVO.put("imageCodeKey", getImageCodeKey(WeChatBindActivity.this));
                    requestVO.put("verificationCodeType", "2");
                    requestVO.put("mobile", getBinding(WeChatBindActivity.this).phoneEditText.getText().toString());
                    getBindViewModel(WeChatBindActivity.this).sendSmsCode(requestVO);
                } else {
                    Toast.makeText(WeChatBindActivity.this, R.string.check_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Static accessors that the anonymous listener and callback classes use to read the activity's
     * fields.
     */
    public static ActivityWechatBindBinding getBinding(WeChatBindActivity weChatBindActivity) {
        return weChatBindActivity.binding;
    }

    public static String getImageCodeKey(WeChatBindActivity weChatBindActivity) {
        return weChatBindActivity.imageCodeKey;
    }

    public static AuthManageViewModel getBindViewModel(WeChatBindActivity weChatBindActivity) {
        return weChatBindActivity.bindViewModel;
    }

    public static void triggerRequestCaptcha(WeChatBindActivity weChatBindActivity) {
        weChatBindActivity.requestCaptcha();
    }

    //请求验证码
    public final void requestCaptcha() {

        //获取验证码
        loadingDialog = new LoadingDialog(WeChatBindActivity.this, getString(R.string.loading), false, null);
        // The dialog is created just before this check, so only isDestroyed and isShowing decide
        // whether it is shown.
        if (!isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // An empty HttpParams is turned into JSON with Gson and passed as the captcha request
        // payload.
        HttpParams httpParams = new HttpParams();
        String gson_value = new Gson().toJson(httpParams);
        //请求图文验证码
        bindViewModel.requestSlideCaptcha(gson_value);
    }

    public static WeChatLoginBean getLoginBean(WeChatBindActivity weChatBindActivity) {
        return weChatBindActivity.loginBean;
    }

    public static LoadingDialog getLoadingDialog(WeChatBindActivity weChatBindActivity) {
        return weChatBindActivity.loadingDialog;
    }

    public static MyCaptchaDialogFragment getCaptchaDialog(WeChatBindActivity weChatBindActivity) {
        return weChatBindActivity.captchaDialog;
    }

    public static CountDownTimer getCountDownTimer(WeChatBindActivity weChatBindActivity) {
        return weChatBindActivity.countDownTimer;
    }

    //后退键监听
    @Override
    public void onBackPressed() {
        // Posts the same event as the title-bar back action, so both ways out notify the login
        // screen alike.
        EventBus.getDefault().post(new EventBusData("LoginNotWhiteBg", ""));
        super.onBackPressed();
    }
}
