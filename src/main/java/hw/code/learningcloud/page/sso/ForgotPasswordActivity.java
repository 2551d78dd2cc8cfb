/*
 * Runs the forgot-password screen: four text fields feed shared strings that enable the submit
 * button, and submit checks them and asks AuthManageViewModel to reset the password. Getting a
 * verification code is a chain of steps. requestVerificationCode checks the account,
 * requestCaptcha asks for a slide puzzle, the slideCaptchaResult observer shows it in
 * MyCaptchaDialogFragment, and onVerified checks the slide offset over HTTP before sending an
 * email or SMS code. imageKey is shared state written by the captcha observers and read by
 * onVerified, so a puzzle must load before verification can succeed. A 60-second countdown locks
 * the code button after a send and is reset early when sending fails.
 */
package hw.code.learningcloud.page.sso;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.lzy.okgo.model.HttpParams;

import com.google.gson.Gson;

import app.ui.util.ViewStore;
import app.databinding2.ForgotPasswordBinding;
import app.viewmodel.auth.AuthManageViewModel;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.TitleData;

import java.lang.reflect.Type;
import java.util.HashMap;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Acts as the captcha dialog's listener, so the dialog built in the slideCaptchaResult observer
 * calls back onRefresh and onVerified on this activity.
 */
public class ForgotPasswordActivity extends BaseActivity implements MyCaptchaDialogFragment.CaptchaListener {

    public ForgotPasswordBinding binding;
    /**
     * Latest text of the four inputs, written by the watchers; they start empty so the button
     * check never reads null.
     */
    public String account = "", password = "", confirmPassword = "", smsCode = "";

    public MyCaptchaDialogFragment captchaDialog;
    /**
     * imageKey is overwritten by whichever captcha observer fired last, and onVerified sends that
     * value; method is set by submit to "email" or "mobile".
     */
    public String imageKey, method;
    public AuthManageViewModel viewModel;
    /**
     * Replaced on each requestCaptcha call; every show and dismiss checks isDestroyed and
     * isShowing first.
     */
    public LoadingDialog loadingDialog;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_forgot_password, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AuthManageViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ForgotPasswordBinding) getBinding();
        // Every view setup and observer below sits inside this check, so nothing is wired when
        // getBinding returns no ForgotPasswordBinding.
        if (binding != null) {
            binding.setListener(new ForgotPasswordClickHandler());
            binding.setTitleData(new TitleData(getString(R.string.ForgotPassword), v -> finish()));
            binding.passwordEdit.addTextChangedListener(accountWatcher);
            binding.confirmEdit.addTextChangedListener(passwordWatcher);
            binding.captchaEdit.addTextChangedListener(confirmPasswordWatcher);
            binding.usernameEdit.addTextChangedListener(smsCodeWatcher);

            // Returning false from onCreateActionMode stops the text-selection action mode, so no
            // copy or paste menu appears on this field; confirmEdit gets the same treatment below.
            binding.captchaEdit.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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

            binding.confirmEdit.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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

            // Checked shows confirmEdit as plain text, unchecked masks it again.
            binding.rememberCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    binding.confirmEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.confirmEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Moves the cursor back to the end of the text after the display change.
                binding.confirmEdit.setSelection(binding.confirmEdit.getText().length());
            });

            // Same show/hide toggle, for captchaEdit.
            binding.showPasswordCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    binding.captchaEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    binding.captchaEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                binding.captchaEdit.setSelection(binding.captchaEdit.getText().length());
            });

            // Decodes the base64 image into captchaImage and keeps its key for the later request;
            // failures are ignored.
            viewModel.imageCodeResult.observe(this, picData -> {
                binding.captchaImage.setImageBitmap(PubilcUitls.base64ToBitmap(picData.getImageCode()));
                imageKey = picData.getImageKey();
                return null;
            }, onFail -> null);

            // On success the screen closes after a toast; on failure the server message is shown
            // and the user stays to retry.
            viewModel.resetPasswordData.observe(this, success -> {
                showToast(getString(R.string.modify_password_success));
                finish();
                return null;
            }, onFail -> {
                showToast(onFail);
                return null;
            });

            // Closes the loading dialog opened by requestCaptcha, decodes the background and piece
            // images, and opens a new captcha dialog with this activity as its callback.
            viewModel.slideCaptchaResult.observe(this, vpData -> {
                if (binding != null) {
                    Log.e("info", "" + vpData);
                    if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    Bitmap shadowImage = BitmapUtil.stringToBitmap2(vpData.getShadowIm());
                    Bitmap cutImage = BitmapUtil.stringToBitmap2(vpData.getCutImage());
                    imageKey = vpData.getImageCodeKey();
                    // Vertical position of the puzzle piece, passed to the dialog so the piece is
                    // drawn at the right height.
                    int puzzleY = vpData.getPointY();
                    captchaDialog = new MyCaptchaDialogFragment(this, puzzleY, shadowImage, cutImage);
                    captchaDialog.setCallback(this);
                    captchaDialog.show(getSupportFragmentManager(), "captchaDialogFragment");
                }

                return null;
            }, onFail -> {
                if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                showToast(onFail);
                return null;
            });

            // CountDownTimer.cancel does not call onFinish, so it is called directly to restore
            // the button text and enable it at once after a failed send.
            viewModel.emailCodeResult.observe(this, success -> null, error -> {
                showToast(error);
                countDownTimer.cancel();
                countDownTimer.onFinish();
                return null;
            });

            // Same reset for a failed SMS send.
            viewModel.smsCodeResult.observe(this, success -> null, error -> {
                showToast(error);
                countDownTimer.cancel();
                countDownTimer.onFinish();
                return null;
            });
        }
    }

    /**
     * Each of the four watchers copies its field's text into one of the shared strings and enables
     * loginButton only when all four are non-empty; e.g. with three fields filled and one cleared,
     * the button turns off.
     */
    public TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            account = s.toString();
            binding.loginButton.setEnabled(account.length() != 0 && password.length() != 0 && smsCode.length() != 0 && confirmPassword.length() != 0);
        }
    };

    public TextWatcher smsCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            smsCode = s.toString();
            binding.loginButton.setEnabled(account.length() != 0 && password.length() != 0 && smsCode.length() != 0 && confirmPassword.length() != 0);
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
            password = s.toString();
            binding.loginButton.setEnabled(account.length() != 0 && password.length() != 0 && smsCode.length() != 0 && confirmPassword.length() != 0);
        }
    };

    public TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            confirmPassword = s.toString();
            binding.loginButton.setEnabled(account.length() != 0 && password.length() != 0 && smsCode.length() != 0 && confirmPassword.length() != 0);
        }
    };

    public class ForgotPasswordClickHandler {
        /**
         * Checks run in order and stop at the first failure with its own message: empty account,
         * account format, password length, letters, digits, special characters, then matching
         * confirmation.
         */
        public void submit() {

            if (TextUtils.isEmpty(account)) {
                showToast(getString(R.string.input_email_and_mobile_number));
                return;
            }

            if (!PubilcUitls.phoneValidation2(account) && !PubilcUitls.emailValidation(account)) {
                showToast(getString(R.string.phone_and_email_format_wrong));
                return;
            }

            if(!PubilcUitls.pswLengthValidation(password)){
                showToast( getString(R.string.password_rule1) );
                return;
            }

            if(!PubilcUitls.pswLetterValidation(password)){
                showToast( getString(R.string.password_rule2) );
                return;
            }

            if(!PubilcUitls.pswNumValidation(password)){
                showToast( getString(R.string.password_rule3) );
                return;
            }

            if(!PubilcUitls.pswSpValidation(password)){
                showToast( getString(R.string.password_rule4) );
                return;
            }

            if(!password.equals(confirmPassword)){
                showToast( getString(R.string.password_rule5) );
                return;
            }

            if(PubilcUitls.emailValidation(account)){
                // 是否是邮箱
                method = "email";
            }else {
                // 是否是电话
                method = "mobile";
            }
            // Field names of the reset request; smsCode holds the code sent by email or SMS.
            HashMap<String, Object> map = new HashMap<>();
            map.put("accountId", account);
            map.put("confirmPassword", confirmPassword);
            map.put("method", method);
            map.put("smsCode", smsCode);
            map.put("newPassword", password);

            // The result comes back through the resetPasswordData observer set up in onCreate.
            viewModel.resetPassword(map, ForgotPasswordActivity.this);
        }

        /**
         * Starts the code flow only for an account that is a valid phone number or email; the code
         * itself is sent later by onVerified.
         */
        public void requestVerificationCode() {
            if (TextUtils.isEmpty(account)) {
                showToast(getString(R.string.input_email_and_mobile_number));
                return;
            }

            if (PubilcUitls.phoneValidation2(account) || PubilcUitls.emailValidation(account)) {
                requestCaptcha();
            } else {
                showToast(getString(R.string.phone_and_email_format_wrong));
                return;
            }
        }

        /**
         * The new image arrives through the imageCodeResult observer, which also replaces
         * imageKey.
         */
        public void refreshCaptcha() {
            viewModel.refreshImageCode();
        }
    }

    /**
     * A new LoadingDialog is created on every call. It is shown only while the activity is alive,
     * and the slideCaptchaResult observer dismisses it.
     */
    public final void requestCaptcha() {
        loadingDialog = new LoadingDialog(this,getString(R.string.loading),false,null);

        if (!isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // An empty HttpParams is serialized to JSON as the request body; the puzzle comes back
        // through slideCaptchaResult.
        HttpParams httpParams = new HttpParams();
        String json = new Gson().toJson(httpParams);
        viewModel.requestSlideCaptcha(json);
    }

    @Override
    public void onRefresh() {
        // Closes the current puzzle before asking for a fresh one, so two dialogs are not stacked.
        DialogFragment fragment = captchaDialog;
        if (fragment != null) {
            fragment.dismiss();
        }
        requestCaptcha();
    }

    /**
     * hasVerImage is the slide distance reported by the dialog; it is sent as moveLength now and
     * as imageCode in the follow-up send request.
     */
    @Override
    public void onVerified(int hasVerImage) {
        if (!isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        // Uses the imageKey from the last captcha response; e.g. key "k" and distance 120 give
        // "...imageCodeKey=k&moveLength=120".
        String url = "https://api.learning-portal.example/api_gateway/aggregate/aggregate_msa/v0.1/slideverifycode/commands/verify?imageCodeKey="+imageKey+"&moveLength="+hasVerImage;

        OkGo.get(url).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // Falls back to the generic check_failed text when the exception carries no
                // message.
                String message = response.getException().getMessage();
                showToast(message != null ? message : getString(R.string.check_failed));
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Type type = new TypeToken<BaseBean<String>>() {
                }.getType();

                // Success needs both status 1 and data equal to the string "true"; any other
                // combination shows check_failed and leaves the dialog open.
                BaseBean<String> baseData = new Gson().fromJson(response.body(), type);
                if (baseData.getStatus() == 1) {
                    if ("true".equals(baseData.getData())) {

                        Toast.makeText(ForgotPasswordActivity.this, R.string.check_success, Toast.LENGTH_SHORT).show();
                        if (captchaDialog != null) {
                            captchaDialog.dismiss();
                        }

                        // An email-shaped account gets an email code and any other account an SMS
                        // code; the countdown starts before the request, and the error observers
                        // reset it if sending fails.
                        if (PubilcUitls.emailValidation(account)){
                            HashMap<String,String> params = new HashMap<>();
                            params.put("email", account);
                            params.put("emailType", "resetPassword");
                            params.put("verificationCodeType", "2");
                            params.put("imageCode", ""+hasVerImage);
                            params.put("imageCodeKey", imageKey);
                            countDownTimer.start();
                            viewModel.sendEmailCode(params);
                        }else {
                            HashMap<String,String> params = new HashMap<>();
                            params.put("imageCode", ""+hasVerImage);
                            params.put("imageCodeKey", imageKey);
                            params.put("mobile", account);
                            params.put("verificationCodeType", "2");
                            countDownTimer.start();
                            viewModel.sendSmsCode(params);
                        }
                    } else {
                        Toast.makeText(ForgotPasswordActivity.this, R.string.check_failed, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ForgotPasswordActivity.this, R.string.check_failed, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs for 60 seconds with 1-second ticks; it is started by onVerified and reset by the
     * send-error observers.
     */
    public CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The isDestroyed guard keeps a tick or finish from touching the views of a closed
            // screen.
            if (!isDestroyed()) {
                // Shows whole seconds left; e.g. 42500 ms remaining shows "42S", with the button
                // disabled.
                binding.captchaButton.setText((millisUntilFinished / 1000) + "S");
                binding.captchaButton.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {
            if (!isDestroyed()) {
                binding.captchaButton.setText(getString(R.string.GetVerificationCode));
                binding.captchaButton.setEnabled(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before the activity is torn down so no tick or finish arrives afterwards.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
