/*
 * Lets the user enter the verification code sent to an email address or phone number and binds
 * that contact to the current account. onCreate reads the bind type, image code, image-code key
 * and contact from the intent, asks AuthManageViewModel to send an email or SMS code, and starts a
 * 60-second countdown that keeps the resend button disabled. Completing the code input calls
 * loadUserDetail. The userDetail observer then builds an UpdateBean with the contact and the typed
 * code and calls updateUser. The updateResult observer returns the contact to the caller, opens
 * BindSuccessActivity and finishes, so each step of the bind is triggered by the previous step's
 * result.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import app.databinding2.ActivityEmailtwoBindBinding;
import app.viewmodel.UserViewModel;
import app.viewmodel.auth.AuthManageViewModel;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UpdateBean;

import java.util.HashMap;
import com.jkb.vcedittext.VerificationAction.OnVerificationCodeChangedListener;

/**
 * 绑定邮箱或手机号输入验证码页面
 */
public class EmailPhoneBindTwoActivity extends BaseActivity {
    String imageCode;
    String imageCodeKey;
    int bindType;
    String contactValue;//邮箱或手机号码
    String accountId;
    
    private ActivityEmailtwoBindBinding binding;
    private UserViewModel bindModel;
    private AuthManageViewModel verifyCodeModel;
    /**
     * Counts down 60000 ms in 1000 ms ticks, and the label shows whole seconds by integer
     * division: 59500 ms left shows "(59s)". The button stays disabled until onFinish re-enables
     * it.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // This guard keeps a tick from touching the views of a destroyed activity.
            if (!isDestroyed()) {
                binding.resendButton.setText(getString(R.string.reacquire) + "(" + millisUntilFinished / 1000 + "s)");
                binding.resendButton.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (!isDestroyed()) {
                binding.resendButton.setText(getString(R.string.reacquire));
                binding.resendButton.setEnabled(true);
            }
        }
    };
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityEmailtwoBindBinding) getBinding();
        
        // Bind type 0 means email, and any other value means phone; a missing extra defaults to 0,
        // so email is the fallback.
        bindType = getIntent().getIntExtra("bind_type", 0);
        imageCode = getIntent().getStringExtra("email_reuslt");
        imageCodeKey = getIntent().getStringExtra("email_key");
        contactValue = getIntent().getStringExtra("email_value");
        // The same account id, empty when the preference is unset, is passed to both
        // loadUserDetail and updateUser.
        accountId = PreferenceUtil.getString("user_id", "");

        String title = bindType == 0 ? getString(R.string.bind_email) : getString(R.string.bind_phone);
        TitleData titleData = new TitleData(title, v -> finish());
        binding.setTitleData(titleData);
        binding.sendTipText.setText(getString(R.string.has_send_to) + contactValue);

        // Only failures act here: they show the message, cancel the countdown and call onFinish
        // directly, which restores the button text and enables it again.
        verifyCodeModel.emailCodeResult.observe(this, data -> {
            return null;
        }, data -> {
            showToast(data);
            countDownTimer.cancel();
            countDownTimer.onFinish();
            return null;
        });

        verifyCodeModel.smsCodeResult.observe(this, data -> {
            return null;
        }, data -> {
            showToast(data);
            countDownTimer.cancel();
            countDownTimer.onFinish();
            return null;
        });

        if (bindType == 0) {//邮箱绑定
            HashMap<String, String> params = new HashMap<>();
            // Appending "" turns a missing image code into the text "null" instead of a null
            // value.
            params.put("imageCode", imageCode + "");
            params.put("imageCodeKey", imageCodeKey);
            // Both the email and the SMS requests send verificationCodeType "2", and only the
            // email request adds emailType "code".
            params.put("verificationCodeType", "2");
            params.put("email", contactValue);
            params.put("emailType", "code");
            verifyCodeModel.sendEmailCode(params);//调用邮箱验证发送
            // The countdown starts as soon as the request is made; a failure reported through
            // emailCodeResult or smsCodeResult cancels it and re-enables the button.
            countDownTimer.start();
        } else {//手机号码绑定
            HashMap<String, String> params = new HashMap<>();
            params.put("imageCode", imageCode + "");
            params.put("imageCodeKey", imageCodeKey);
            params.put("verificationCodeType", "2");
            params.put("mobile", contactValue);
            verifyCodeModel.sendSmsCode(params);
            countDownTimer.start();
        }

        // Rebuilds the same parameters as the first send, so the resend reuses the original image
        // code and key.
        binding.resendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, String> params = new HashMap<>();
                params.put("imageCode", imageCode + "");
                params.put("imageCodeKey", imageCodeKey);
                params.put("verificationCodeType", "2");
                if (bindType == 0) {//邮箱绑定
                    params.put("email", contactValue);
                    params.put("emailType", "code");
                    verifyCodeModel.sendEmailCode(params);//调用邮箱验证发送
                } else {//手机号码绑定
                    params.put("mobile", contactValue);
                    verifyCodeModel.sendSmsCode(params);
                }
                countDownTimer.start();
            }
        });

        binding.verificationCodeInput.setOnVerificationCodeChangedListener(new OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // Reads the whole field rather than the callback argument, and reports an error
                // when it is empty; a complete code goes with the bind request.
                if (TextUtils.isEmpty(binding.verificationCodeInput.getText().toString())) {//验证码为空
                    showToast(getString(R.string.check_code_has_error));
                } else {
                    // Starts the bind chain; the actual update waits for the userDetail observer
                    // below.
                    bindModel.loadUserDetail(accountId, EmailPhoneBindTwoActivity.this);
                }
            }
        });

        //个人用户的详情信息
        bindModel.userDetail.observeAll(this, data -> {
            //调用修改用户信息方法 把邮箱或者手机号码设置上去
            UpdateBean updateBean = new UpdateBean();
            if (bindType == 0) {//邮箱绑定
                updateBean.setEmail(contactValue);
            } else {//手机号码绑定
                updateBean.setMobile(contactValue);
            }
            // Reads the code from the input again when the user detail arrives, so the request
            // carries the field's text at that moment.
            updateBean.setSmsCode(binding.verificationCodeInput.getText().toString());
            // updateResult receives the outcome; a failure only shows a toast and leaves the
            // screen open for another try.
            bindModel.updateUser(accountId, updateBean, this);
            return null;
        }, () -> {
            return null;
        }, data -> {
            showToast(data);
            return null;
        }, () -> {
            return null;
        });

        //修改个人信息的结果
        bindModel.updateResult.observeAll(this, data -> {
            Intent intent = new Intent();
            intent.putExtra(ExtraKeys.IntentKeys.getEmailOrPhoneResultKey(), contactValue);
            // Result code 1 means an email was bound and 3 means a phone, with the bound contact
            // stored under the shared result key.
            setResult(bindType == 0 ? 1 : 3, intent);
            // Opens the success screen and then finishes this activity, which delivers the result
            // set above to the caller.
            startActivity(new Intent(this, BindSuccessActivity.class));
            finish();
            return null;
        }, () -> {
            return null;
        }, data -> {
            showToast(data);
            return null;
        }, () -> {
            return null;
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops any further onTick or onFinish calls once the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_emailtwo_bind, null);
    }

    @Override
    public void initViewModel() {
        bindModel = getViewModel(UserViewModel.class);
        verifyCodeModel = getViewModel(AuthManageViewModel.class);
    }
}
