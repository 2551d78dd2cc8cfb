/*
 * Runs the last account-cancellation step: the user enters a phone number or email, passes a slide
 * captcha to receive a verification code, then submits that code to cancel the account. Pressing
 * secondText calls requestCode. The view model's slideCaptchaResult then opens
 * MyCaptchaDialogFragment, whose onVerified callback checks the slide, starts the 60-second
 * countdown and sends the code. Pressing firstText checks the code, then issues the cancel request
 * with the cancelRn read from the intent; on success it clears stored login data and posts close
 * events. imageCodeKey and loadingDialog are shared across these steps, so a captcha must arrive
 * before onVerified can send a useful key.
 */
package hw.code.learningcloud.page.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import app.storage.ExtraKeys;
import app.databinding2.LayoutSsoPicverBinding;
import app.databinding2.DoubleEditBinding;
import app.activity.callbacks.AccountCancelCallback;
import app.viewmodel.auth.AuthManageViewModel;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ToolUtils;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;

import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountCancelThreeActivity extends BaseActivity implements MyCaptchaDialogFragment.CaptchaListener {

    /**
     * Checked by the imageVerifyResult observer, which acts only while this holds a dialog.
     */
    public Dialog verifyDialog;
    /**
     * Raw text of firstInput as of the last resend press; empty until then.
     */
    public String account = "";
    public AuthManageViewModel viewModel;
    /**
     * Text lengths of firstInput and secondInput, kept by the two TextWatchers; firstText is
     * enabled only while both are non-zero.
     */
    public int phoneLength;
    public int codeLength;
    public DoubleEditBinding binding;
    /**
     * Only tested for null in the imageCodeResult observer.
     */
    public LayoutSsoPicverBinding captchaInfo;
    public MyCaptchaDialogFragment captchaDialogFragment;
    /**
     * Key of the captcha on screen, set when slideCaptchaResult arrives and sent with the slide
     * length in onVerified; each refresh replaces it.
     */
    public String imageCodeKey;
    /**
     * Replaced by every requestCode call; onVerified and the captcha observers show or dismiss
     * whichever instance is current, after a null check.
     */
    public LoadingDialog loadingDialog;
    /**
     * Identifier handed over by the previous step's intent and sent as cancelledRn in the final
     * cancel request.
     */
    public String cancelRn;
    /**
     * Locks the resend button for 60 seconds, ticking once a second. It is started after the slide
     * captcha passes, and it is reset early through onFinish when sending the code fails.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            binding.secondText.setTextColor(Color.parseColor("#999999"));
            binding.secondText.setBackgroundResource(R.drawable.shape_share_bg);
            // Integer division turns milliseconds into whole seconds, so 45800 ms left shows as
            // the resend2 text followed by 45s).
            binding.secondText.setText(getString(R.string.resend2) + millisUntilFinished / 1000 + "s)");
            binding.secondText.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the red, clickable resend label; error paths also call this directly,
            // outside the timer, to unlock the button at once.
            binding.secondText.setBackgroundResource(R.drawable.shape_zx_unyzm);
            binding.secondText.setTextColor(Color.parseColor("#ff4c4c"));
            binding.secondText.setText(R.string.resend);
            binding.secondText.setEnabled(true);

        }
    };

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_account_cancel3, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AuthManageViewModel.class);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered so that zhuxiao_close can finish this screen; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this);
        binding = (DoubleEditBinding) getBinding();
        // getStringExtra gives null when the extra is absent; the value is forwarded as is to the
        // cancel request.
        cancelRn = getIntent().getStringExtra(ExtraKeys.IntentKeys.getCancelRnKey());
        TitleData data = new TitleData(getString(R.string.account_cancellation),
                v -> {
                    hideKeyboard();
                    EventBus.getDefault().post(new EventBusData("zhuxiao_close", ""));
                    EventBus.getDefault().post(new EventBusData("turn_to_shouye_index", ""));

                });
        binding.setTitle(data);
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored untrimmed, while the code that sends the verification code trims
                // firstInput before classifying it.
                account = binding.firstInput.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showToast(getString(R.string.email_phone_not_null));
                } else {
                    // Accepts a phone number per PubilcUitls.phoneValidation2 or an email per
                    // ToolUtils.isEmail; only then is a slide captcha requested.
                    if (PubilcUitls.phoneValidation2(account) || ToolUtils.isEmail(account)) {
                        requestCode();
                    } else {
                        showToast(getString(R.string.phone_and_email_format_wrong));
                    }
                }
            }
        });

        // Acts only when verifyDialog is set: it closes that dialog, starts the countdown and
        // sends the code to the trimmed phone or email, leaving the response to
        // AccountCancelCallback. The error branch only shows the message.
        viewModel.imageVerifyResult.observe(this, result -> {
            if (verifyDialog != null) {
                verifyDialog.dismiss();
                countDownTimer.start();
                HttpParams params = new HttpParams();
                String userName = binding.firstInput.getText().toString().trim();
                if (PubilcUitls.phoneValidation2(userName)) {
                    params.put("mobile", userName);
                }
                if (ToolUtils.isEmail(userName)) {
                    params.put("email", userName);
                }
                PostRequest<String> postRequest = OkGo.post("https://api.learningcloud.example/api_gateway/uams_msa/v0.1/verifications/commands/sendCode");
                postRequest.params(params);
                postRequest.execute(new AccountCancelCallback(this));
            }
            return null;
        }, errorMsg -> {
            showToast(errorMsg);
            return null;
        });

        viewModel.imageCodeResult.observe(this, verifyVC -> {
            //滑图
            if(captchaInfo != null) {
                verifyVC.getImageKey();
            }
            return null;
        }, errorMsg -> {
            return null;
        });

        // Receives the captcha asked for by requestCode. It closes the loading dialog, decodes the
        // background and the cut piece from their string forms into bitmaps, keeps imageCodeKey
        // for onVerified, and opens the captcha dialog at pointY with this activity as its
        // callback.
        viewModel.slideCaptchaResult.observe(this, caption -> {
            if(binding != null) {
                Log.e("info",caption + "");
                // The isDestroyed guards keep dialog calls off the window of a screen that is
                // already gone.
                if(!isDestroyed()){
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
                /*shadowIm*/
                Bitmap shadow = BitmapUtil.stringToBitmap2(caption.getShadowIm());
                /*cutImage*/
                Bitmap cut  =  BitmapUtil.stringToBitmap2(caption.getCutImage());
                imageCodeKey = caption.getImageCodeKey();
                int pointY = caption.getPointY();
                captchaDialogFragment = new MyCaptchaDialogFragment(this, pointY, shadow, cut );
                captchaDialogFragment.setCallback(this);
                captchaDialogFragment.show(getSupportFragmentManager(), "captchaDialogFragment");
            }
            return null;
        }, errorMsg -> {
            // The loading dialog opened by requestCode is closed on failure too, so it does not
            // stay up with no captcha behind it.
            if(!isDestroyed()){
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            showToast(errorMsg);
            return null;
        });

        // Success needs no action; on failure the message is shown and onFinish unlocks the resend
        // button straight away.
        viewModel.smsCodeResult.observe(this, accataVC -> {
            return null;
        }, errorMsg -> {
            showToast(errorMsg);
            countDownTimer.onFinish();
            return null;
        });

        // Submit button, enabled only while both inputs are non-empty. It checks the code first
        // and requests cancellation only when that check returns status 1.
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = binding.secondInput.getText().toString().trim();
                String userName = binding.firstInput.getText().toString().trim();
                // Same phone-or-email rule as the resend button, applied here to the trimmed text.
                if (PubilcUitls.phoneValidation2(userName) || ToolUtils.isEmail(userName)) {
                    //请求后台注销接口
                    HashMap<String,String> map = new HashMap<>();
                    map.put("code",code);
                    if(PubilcUitls.phoneValidation2(userName)){
                        map.put("mobile",userName);
                    }
                    if(ToolUtils.isEmail(userName)){
                        map.put("email",userName);
                    }
                    // Sent as a JSON body holding code plus mobile, email or both, whereas the
                    // code-sending request passes HttpParams.
                    String body = new Gson().toJson(map);
                    PostRequest<String> postRequest = OkGo.post("https://api.learningcloud.example/api_gateway/uams_msa/v0.2/accounts/commands/checkCode");
                    postRequest.upJson(body);
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // A null body ends the flow with no message; optInt yields 0 for a
                            // missing status, so only an explicit 1 moves on to cancellation.
                            if(response.body() != null){
                                try {
                                    JSONObject jsonObject = new JSONObject(response.body());
                                    int status = jsonObject.optInt("status");
                                    String msg = jsonObject.optString("msg");
                                    if(status == 1){
                                        //注销
                                        GetRequest<String> getRequest = OkGo.get("https://api.learningcloud.example/api_gateway/uams_msa/v0.2/accounts/commands/cancel");
                                        // The cancel call is a GET carrying cancelRn as the
                                        // cancelledRn query parameter.
                                        getRequest.params("cancelledRn",cancelRn);
                                        getRequest.execute(new StringCallback() {
                                            @Override
                                            public void onError(Response<String> response) {
                                                // Objects.toString falls back to the exception's own
                                                // toString when it has no message.
                                                showToast(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                                            }

                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                try{
                                                    JSONObject jsonObject = new JSONObject(response.body());
                                                    int status = jsonObject.optInt("status");
                                                    String msg = jsonObject.optString("msg");
                                                    boolean data = jsonObject.optBoolean("data");
                                                    // Both conditions are required: optBoolean gives
                                                    // false when data is missing, so status 1 without
                                                    // data true shows the server msg instead.
                                                    if(status == 1 && data){
                                                        showToast(getString(R.string.zhuxiao_chenggong));
                                                        // Clears saved preferences, the ACache store and the
                                                        // shared Authorization header so OkGo requests built
                                                        // later go out without it, then posts LogoutSuccess
                                                        // and the two events that close the flow.
                                                        PreferenceUtil.removeAll();
                                                        ACache.get(AccountCancelThreeActivity.this).clear();
                                                        OkGo.getInstance().getCommonHeaders().remove("Authorization");
                                                        EventBus.getDefault().post(new EventBusData("LogoutSuccess", ""));
                                                        EventBus.getDefault().post(new EventBusData("zhuxiao_close", ""));
                                                        EventBus.getDefault().post(new EventBusData("turn_to_shouye_index", ""));
                                                    }else {
                                                        showToast(msg);
                                                    }
                                                }catch (Exception e){
                                                    Log.e("exception",e.toString());
                                                }

                                            }
                                        });
                                    }else {
                                        showToast(msg);
                                    }
                                } catch (JSONException e) {
                                    Log.e("exception",e.toString());
                                }
                            }
                        }
                    });
                }else {
                    showToast(getString(R.string.phone_and_email_format_wrong));
                }
            }
        });
        // Both watchers apply the same enable rule. Example: with 11 characters in firstInput and
        // an empty code, firstText stays grey and disabled; typing one digit makes codeLength 1
        // and enables it.
        binding.secondInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                codeLength = s.length();
                if (phoneLength != 0 && codeLength != 0) {
                    binding.firstText.setEnabled(true);
                    binding.firstText.setBackgroundResource(R.drawable.shape_zx_able);
                    binding.firstText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    binding.firstText.setEnabled(false);
                    binding.firstText.setBackgroundResource(R.drawable.shape_zx_unable);
                    binding.firstText.setTextColor(Color.parseColor("#999999"));
                }
            }
        });
        binding.firstInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the account field disables the submit button even while a code is still
                // entered.
                phoneLength = s.length();
                if (phoneLength != 0 && codeLength != 0) {
                    binding.firstText.setEnabled(true);
                    binding.firstText.setBackgroundResource(R.drawable.shape_zx_able);
                    binding.firstText.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    binding.firstText.setEnabled(false);
                    binding.firstText.setBackgroundResource(R.drawable.shape_zx_unable);
                    binding.firstText.setTextColor(Color.parseColor("#999999"));
                }

            }
        });

    }

    /**
     * Shows a fresh loading dialog, then asks the view model for a slide captcha, with an empty
     * HttpParams serialized by Gson as the body. The answer arrives through slideCaptchaResult,
     * which dismisses the dialog either way.
     */
    public final void requestCode() {
        loadingDialog = new LoadingDialog(this, getString(R.string.loading), false, null);
        if (!isDestroyed()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        HttpParams params = new HttpParams();
        String body = new Gson().toJson(params);
        viewModel.requestSlideCaptcha(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep writing to binding after the
        // screen is gone.
        countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Finishes this screen on zhuxiao_close, which is posted by the title-bar action here, by a
     * successful cancellation and by the previous step's buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusData event) {
        if (event.getKey().equals("zhuxiao_close")) {
            hideKeyboard();
            finish();

        }
    }

    /**
     * Hides the soft keyboard for whichever input has focus; if neither has it, nothing happens.
     */
    public final void hideKeyboard(){
        InputMethodManager input = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (binding.firstInput.hasFocus()){
            input.hideSoftInputFromWindow(binding.firstInput.getWindowToken(), 0);
        }else if(binding.secondInput.hasFocus()){
            input.hideSoftInputFromWindow(binding.secondInput.getWindowToken(), 0);
        }

    }

    /**
     * Called by MyCaptchaDialogFragment with the distance the piece was slid. It sends that length
     * with imageCodeKey for checking. A pass needs status 1 and data equal to the string true,
     * after which the captcha closes, the countdown starts and the code is sent.
     */
    @Override
    public void onVerified(int slidedLength) {
        if(!isDestroyed()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }

            OkGo.<String>get("https://api.learningcloud.example/api_gateway/aggregate/aggregate_msa/v0.1/slideverifycode/commands/verify?imageCodeKey="+imageCodeKey
                    +"&moveLength="+slidedLength)			//请求方式和请求url
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Response<String> response) {
                            if(!isDestroyed()){
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                            String message = response.getException().getMessage();
                            // Falls back to check_failed when the exception carries no message.
                            showToast(message != null ? message : getString(R.string.check_failed));
                        }
                        @Override
                        public void onSuccess(Response<String> response) {
                            if(!isDestroyed()){
                                if (loadingDialog != null && loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                            }
                            try {
                                Gson gson = new Gson();
                                BaseBean<String> cptchaVM =
                                        gson.fromJson(response.body(),
                                                new TypeToken<BaseBean<String>>() {
                                                }.getType());
                                // Comparing from the literal side keeps a null data field from
                                // throwing and counts it as a failure.
                                if (cptchaVM.getStatus() == 1 && "true".equals(cptchaVM.getData())) {
                                    Toast.makeText(AccountCancelThreeActivity.this, R.string.check_success, Toast.LENGTH_SHORT).show();
                                    if (captchaDialogFragment != null) {
                                        captchaDialogFragment.dismiss();
                                    }
                                    //发送验证码
                                    countDownTimer.start();
                                    HttpParams params = new HttpParams();
                                    String userName = binding.firstInput.getText().toString().trim();
                                    // Each check adds its own key, so the request can carry
                                    // mobile, email, or both if the text passes both validators.
                                    if(PubilcUitls.phoneValidation2(userName)){
                                        params.put("mobile",userName);
                                    }
                                    if(ToolUtils.isEmail(userName)){
                                        params.put("email",userName);
                                    }
                                    PostRequest<String> postRequest = OkGo.post("https://api.learningcloud.example/api_gateway/uams_msa/v0.1/verifications/commands/sendCode");
                                    postRequest.params(params);
                                    postRequest.execute(new StringCallback() {
                                        @Override
                                        public void onError(Response<String> response) {
                                            // cancel alone would leave the button locked, because
                                            // CountDownTimer.cancel does not call onFinish; the
                                            // explicit onFinish restores it.
                                            countDownTimer.cancel();
                                            countDownTimer.onFinish();
                                            showToast(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                                        }

                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            try{
                                                Gson gson = new Gson();
                                                BaseBean<String> captchaVM =
                                                        gson.fromJson(response.body(),
                                                                new TypeToken<BaseBean<String>>() {
                                                                }.getType());
                                                // The server's msg is shown whatever its status;
                                                // parse errors are only logged.
                                                showToast(captchaVM.getMsg());
                                            }catch (Exception e){
                                                Log.e("exception",e.toString());
                                            }
                                        }
                                    });
                                } else {
                                    Toast.makeText(AccountCancelThreeActivity.this, R.string.check_failed, Toast.LENGTH_SHORT).show();
                                }
                            }catch (Exception e){
                                Log.e("exception",e.toString());
                            }

                        }
                    });

    }

    /**
     * Called when the user asks for a new captcha: the old dialog is closed and requestCode
     * fetches a fresh one, which replaces imageCodeKey.
     */
    @Override
    public void onRefresh() {
        if(captchaDialogFragment != null) {
            captchaDialogFragment.dismiss();
        }
        requestCode();
    }
}
