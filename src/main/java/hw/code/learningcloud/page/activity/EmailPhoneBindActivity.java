/*
 * Lets the user enter an email address or phone number to bind; the bindType extra chooses which,
 * with 0 for email and any other value for phone. A valid entry requests a slide captcha, and its
 * result opens a dialog. The dialog reports the slider distance through onVerified, and a passed
 * check hands the input and captcha data to EmailPhoneBindTwoActivity before this page closes. A
 * second path, started by sendBindCode or sendPhoneCode, loads the user's details and then writes
 * the new email or mobile through updateUser. That path returns the value with result code 1 or 3.
 * imageCodeKey and captchaDialog are shared by the captcha observer, onRefresh and onVerified.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;

import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.TitleEditBinding;
import app.viewmodel.UserViewModel;
import app.viewmodel.auth.AuthManageViewModel;
import app.learning.core.widget.LoadingDialog;

import com.google.gson.Gson;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.HuaKuaiCheckBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UpdateBean;
import hw.code.learningcloud.pojo.sso.UserDetailData;

import java.util.Objects;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class EmailPhoneBindActivity extends BaseActivity implements MyCaptchaDialogFragment.CaptchaListener {

    private TitleEditBinding binding;
    private UserViewModel viewModel;
    private AuthManageViewModel captchaModel;
    private String userId;
    private String emailOrPhone;
    /**
     * 0 selects email throughout this class; every other value selects phone.
     */
    private int bindType;
    /**
     * Replaced on each requestCaptcha call. onVerified reuses the latest one, so it is null if no
     * captcha was ever requested.
     */
    private LoadingDialog loadingDialog;
    /**
     * Key of the captcha currently shown. It is set from the captcha result and sent with the
     * slider distance in onVerified, so it must be set before the dialog reports back.
     */
    private String imageCodeKey;
    /**
     * The latest captcha dialog. It is dismissed on refresh and after a passed check.
     */
    private MyCaptchaDialogFragment captchaDialog;

    @Override
    public void initViewModel() {
        viewModel = getViewModel(UserViewModel.class);
        captchaModel = getViewModel(AuthManageViewModel.class);
    }

    /**
     * Only loads the user detail; the userDetail observer in onCreate then performs the update.
     * sendPhoneCode does the same.
     */
    private void sendBindCode() {
        userId = PreferenceUtil.getString("user_id", "");
        viewModel.loadUserDetail(userId, this);
    }

    private void sendPhoneCode() {
        userId = PreferenceUtil.getString("user_id", "");
        viewModel.loadUserDetail(userId, this);
    }

    /**
     * Shows a new loading dialog unless the activity is destroyed, then asks captchaModel for a
     * slide captcha with an empty HttpParams serialized by Gson. Both branches of the
     * slideCaptchaResult observer dismiss that dialog.
     */
    private void requestCaptcha() {
        loadingDialog = new LoadingDialog(EmailPhoneBindActivity.this, getString(R.string.loading), false, null);
        if (!isDestroyed()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        HttpParams params = new HttpParams();
        Gson gson = new Gson();
        String json = gson.toJson(params);
        captchaModel.requestSlideCaptcha(json);
    }

    /**
     * Called by the captcha dialog to replace the image. The old dialog is closed, and the new
     * captcha opens a fresh dialog when it arrives.
     */
    @Override
    public void onRefresh() {
        if (captchaDialog != null) {
            captchaDialog.dismiss();
        }
        requestCaptcha();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (TitleEditBinding) getBinding();
        emailOrPhone = getIntent().getStringExtra(ExtraKeys.IntentKeys.getEmailOrPhoneKey());
        // A missing extra defaults to 0, so the page then treats the binding as email.
        bindType = getIntent().getIntExtra(ExtraKeys.IntentKeys.getBindTypeKey(), 0);
        String titleText = "";
        if (bindType == 0) {
            titleText = getString(R.string.bind_email);
        } else {
            titleText = getString(R.string.bind_phone);
        }
        TitleData titleData = new TitleData(titleText, v -> finish());
        binding.setTitle(titleData);
        // The hint appears only when nothing was passed in; a passed value is shown for editing
        // instead.
        if (TextUtils.isEmpty(emailOrPhone)) {
            if (bindType == 0) {
                binding.inputEdit.setHint(R.string.please_input_your_email);
            } else {
                binding.inputEdit.setHint(R.string.please_input_your_phone_num);
            }
        } else {
            binding.inputEdit.setText(emailOrPhone);
        }
        binding.leftText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Reads the field on every tap, so emailOrPhone always holds the value that was
                // just validated and is passed on later.
                EmailPhoneBindActivity.this.emailOrPhone = binding.inputEdit.getText().toString();
                if (TextUtils.isEmpty(emailOrPhone)) {
                    if (bindType == 0) {
                        showToast(getString(R.string.email_not_null));
                    } else {
                        showToast(getString(R.string.phone_number_not_null));
                    }
                    return;
                }
                if (bindType == 0) {
                    if (!PubilcUitls.emailValidation(emailOrPhone)) {
                        showToast(getString(R.string.email_format_not_right));
                        return;
                    }
                } else {
                    if (!PubilcUitls.phoneValidation2(emailOrPhone)) {
                        showToast(getString(R.string.phone_format_not_right));
                        return;
                    }
                }
                // the slide captcha comes first; the code step follows on EmailPhoneBindTwoActivity
                requestCaptcha();
            }
        });
        // The success branch builds the dialog from two images decoded by BitmapUtil and the
        // captcha's y position. The error branch shows the message. Both close the loading dialog
        // first.
        captchaModel.slideCaptchaResult.observe(this, (HuaKuaiCheckBean it) -> {
            if (binding == null) return null;
            Log.e("info", "" + it);
            if (!isDestroyed()) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            Bitmap bottomCache = BitmapUtil.stringToBitmap2(it.getShadowIm());
            Bitmap topCache = BitmapUtil.stringToBitmap2(it.getCutImage());
            imageCodeKey = it.getImageCodeKey();
            int top = it.getPointY();
            captchaDialog = new MyCaptchaDialogFragment(EmailPhoneBindActivity.this, top,
                    bottomCache, topCache);
            // Registering this activity lets the dialog call onVerified and onRefresh.
            captchaDialog.setCallback(EmailPhoneBindActivity.this);
            captchaDialog.show(getSupportFragmentManager(), "captchaDialogFragment");
            return null;
        }, (String it) -> {
            if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            showToast(it);
            return null;
        });

        // Once the details load, the entered value is written as email or mobile according to
        // bindType. Only the success and message callbacks do anything; the other two are empty.
        viewModel.userDetail.observeAll(this, (UserDetailData result) -> {
            UpdateBean newParams = new UpdateBean();
            if (bindType == 0) {
                newParams.setEmail(emailOrPhone);
            } else {
                newParams.setMobile(emailOrPhone);
            }
            viewModel.updateUser(userId, newParams, EmailPhoneBindActivity.this);
            return null;
        }, () -> {
            return null;
        }, (String s) -> {
            showToast(s);
            return null;
        }, () -> {
            return null;
        });

        // On success the error text is hidden and emailOrPhone is returned under the result key,
        // with code 1 for email or 3 for phone, before closing. On failure the message is shown in
        // rightText instead.
        viewModel.updateResult.observeAll(this, (String result) -> {
            binding.rightText.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra(ExtraKeys.IntentKeys.getEmailOrPhoneResultKey(), emailOrPhone);
            if (bindType == 0) {
                setResult(1, intent);
            } else {
                setResult(3, intent);
            }
            EmailPhoneBindActivity.this.finish();
            return null;
        }, () -> {
            return null;
        }, (String s) -> {
            binding.rightText.setVisibility(View.VISIBLE);
            binding.rightText.setText("" + s);
            return null;
        }, () -> {
            return null;
        });
    }

    @Override public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_email_bind, null);
    }

    @Override
    public void onVerified(int moveLength) {
        // Reuses the loading dialog created in requestCaptcha. Nothing is shown if none exists.
        if (!isDestroyed()) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
        // Sends the captcha key and the slider distance from the dialog. The check passes only
        // when the reply's status is 1 and its data is the string "true".
        OkGo.<String>get("https://api.training.example/api_gateway/aggregate/aggregate_msa/v0.1/slideverifycode/commands/verify" + "?" +
                "imageCodeKey=" + imageCodeKey + "&moveLength=" + moveLength)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        Gson gson = new Gson();
                        BaseBean<String> data = gson.fromJson(response.body(), new TypeToken<BaseBean<String>>() {
                        }.getType());
                        if (data.getStatus()==1 && "true".equals(data.getData())) {
                            Toast.makeText(EmailPhoneBindActivity.this, R.string.check_success, Toast.LENGTH_SHORT).show();
                            if (captchaDialog != null)
                                captchaDialog.dismiss();
                            // the next page sends the code with this captcha and binds on the right code;
                            // its result goes straight back to the caller of this page
                            Intent intent = new Intent(EmailPhoneBindActivity.this, EmailPhoneBindTwoActivity.class);
                            // The next page reads the bind type, the slider distance as text under
                            // "email_reuslt", the captcha key and the entered value.
                            intent.putExtra("bind_type", bindType);
                            intent.putExtra("email_reuslt", String.valueOf(moveLength));
                            intent.putExtra("email_key", imageCodeKey);
                            intent.putExtra("email_value", emailOrPhone);
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(EmailPhoneBindActivity.this, R.string.check_failed, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        if (!isDestroyed() && loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        // Falls back to the generic failure text when the exception carries no
                        // message.
                        String message = response.getException().getMessage();
                        showToast(message != null ? message : getString(R.string.check_failed));
                    }
                });
    }

}
