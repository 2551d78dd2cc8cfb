/*
 * Drives email sign-up on one screen: the three input fields feed cached values, and the register
 * button runs local checks. It then loads the policy and privacy texts in turn and shows a consent
 * dialog. Agreeing starts a slide captcha, whose drag distance is checked directly over HTTP
 * before the view model is asked to register. A successful registration triggers an activation
 * email, and the screen then swaps to the "sent" layout. The captcha key, the drag distance, the
 * privacy version and the current dialogs are fields, so later callbacks can read what earlier
 * ones stored.
 */
package hw.code.learningcloud.page.sso;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.databinding2.EmailRegisterBinding;
import app.viewmodel.auth.AuthManageViewModel;
import app.learning.core.widget.LoadingDialog;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.Random2;
import hw.code.learningcloud.dialog.MyCaptchaDialogFragment;
import hw.code.learningcloud.dialog.MyNewYinSi2DialogFragment;
import hw.code.learningcloud.page.activity.XieYiWebActivity;
import hw.code.learningcloud.pojo.BaseBean;
import hw.code.learningcloud.pojo.FeiFaErrorBean;
import hw.code.learningcloud.pojo.FeiFaErrorBigBean;
import hw.code.learningcloud.pojo.MyYinSiBean;
import hw.code.learningcloud.pojo.PrivacyDetailBean;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.YinSiResourceBean;
import hw.code.learningcloud.pojo.YuYueResourceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 邮箱注册
 */
public class EmailRegisterActivity extends BaseActivity implements MyCaptchaDialogFragment.CaptchaListener, MyNewYinSi2DialogFragment.AgreeListener {

    /**
     * Set only by the text watchers below; the validation and the register request read these
     * copies rather than the views.
     */
    private String email;
    private String password;
    private String confirmPassword;
    /**
     * Kept only to decide, in every watcher, whether the register button is enabled.
     */
    private int emailLength;
    private int passwordLength;
    private int confirmPasswordLength;
    private EmailRegisterBinding binding;
    /**
     * Replaced by a new dialog on every captcha round; dismissing it on verify or refresh always
     * acts on the latest one.
     */
    private MyCaptchaDialogFragment captchaDialog;
    /**
     * Written by both the imageCodeResult and slideCaptchaResult observers; whichever fired last
     * supplies the key sent to the verify URL and the register call.
     */
    private String imageKey;
    /**
     * Created only in requestCaptcha, so before the first captcha round it is null and every show
     * or dismiss guard skips it.
     */
    private LoadingDialog loadingDialog;
    /**
     * Stored so the register parameters can send the verified drag distance as imageCode.
     */
    private int moveLength;
    private AuthManageViewModel presenter;
    /**
     * The three texts start empty; privacyVersion stays empty unless the privacy request succeeds
     * before registering.
     */
    private String policyContent = "";
    private String privacyContent = "";
    private String privacyVersion = "";


    /**
     * Starts a new slide captcha round: shows a loading dialog, then asks the view model for a
     * captcha, sending an empty parameter set as JSON. The result arrives in the slideCaptchaResult
     * observer. This runs after the privacy agreement, on refresh, and after a failed
     * verification.
     */
    private void requestCaptcha() {
        // A fresh dialog is built each round; the previous instance is simply overwritten, not
        // dismissed here.
        loadingDialog = new LoadingDialog(this, getString(R.string.loading), false, null);
        if (!isDestroyed() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        HttpParams params = new HttpParams();
        Gson gson = new Gson();
        String requestData = gson.toJson(params);
        presenter.requestSlideCaptcha(requestData);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // The layout and the view model are handed to the base class, which presumably binds them;
        // getBinding in onCreate returns the result.
        return new ViewStore(R.layout.activity_email_register, presenter);
    }

    @Override
    public void initViewModel() {
        // onCreate dereferences presenter right after super.onCreate, so the view model must be in
        // place by then.
        presenter = getViewModel(AuthManageViewModel.class);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (EmailRegisterBinding) this.getBinding();
        // Without a binding the method stops before any listener or observer is registered,
        // leaving the screen inert.
        if (binding == null) {
            return;
        }
        getIntent().getStringArrayListExtra("emailSuffix");
        // Lets the layout call validateAndSubmit and submitRegistration on the handler.
        binding.setRegisterCallback(new RegisterHandler());
        //获取验证信息
        presenter.imageCodeResult.observe(this, verPicData -> {
            if (binding != null) {
                binding.ivImageCode.setImageBitmap(PubilcUitls.base64ToBitmap(verPicData.getImageCode()));
                imageKey = verPicData.getImageKey();
            }
            return null;
        }, s -> null);

        TitleData title = new TitleData(getString(R.string.AccountRegister), v -> {
            finish();
        });
        binding.setTitleData(title);
        binding.etEmail.addTextChangedListener(emailWatcher);
        binding.etPassword.addTextChangedListener(passwordWatcher);
        binding.etConfirmPassword.addTextChangedListener(confirmPasswordWatcher);

        // Returning false from onCreateActionMode stops the text-selection action mode from
        // starting, so no cut, copy or paste menu appears on either password field.
        binding.etConfirmPassword.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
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
        // Checked shows the password as plain text; unchecked masks it again.
        binding.cbPasswordVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // 否则隐藏密码明文
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            // Swapping the transformation method redraws the text; setting the selection to its
            // length keeps the cursor at the end.
            binding.etPassword.setSelection(binding.etPassword.getText().length());
        });

        binding.cbConfirmPasswordVisible.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                // 否则隐藏密码明文
                binding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }

            binding.etConfirmPassword.setSelection(binding.etConfirmPassword.getText().length());
        });

        // The last step of the chain: once the activation email is sent, the form is hidden and
        // the sent notice is shown; a failure only toasts.
        presenter.emailCodeResult.observe(this, s -> {
            binding.layoutActivateSent.setVisibility(View.VISIBLE);
            binding.layoutRegister.setVisibility(View.GONE);

            return null;
        }, s -> {
            showToast(s);
            return null;
        });
        // A successful registration does not finish the screen; it asks the view model to send an
        // activation email for the cached address.
        presenter.registerData.observe(this, s -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("email", email);
            map.put("emailType", "activateEmail");
            map.put("url", "https://cn.learning.example/#/tenant/Register?code=");
            presenter.sendEmailCode(map);
            return null;
        }, s1 -> {
            // The error goes down one of three paths: the exact not-activated message resends the
            // activation email, a text starting with 403 is parsed, and anything else is shown as
            // is.
            if ("邮箱未激活".equals(s1.toString())) {
                HashMap<String, String> map = new HashMap<>();
                map.put("email", email);
                map.put("emailType", "activateEmail");
                map.put("url", "https://cn.learning.example/#/tenant/Register?code=");
                presenter.sendEmailCode(map);
            } else if (s1 != null && s1.startsWith("403")) {
                // The 403 text carries JSON after a five-dash separator. For example
                // "403-----{...}" splits into two parts, and part 1 is parsed. Without a separator
                // the array has one element and nothing is shown.
                String[] errorMsgs = s1.split("-----");
                if (errorMsgs != null && errorMsgs.length > 1) {
                    String json = errorMsgs[1];
                    try {
                        FeiFaErrorBigBean b = new Gson().fromJson(json, FeiFaErrorBigBean.class);
                        // The server's own errorMessage is only checked for being non-empty; the
                        // screen always shows the generic illegal_input string, never that
                        // message.
                        if (b != null && b.getErrorMessageParams() != null && b.getErrorMessageParams().size() > 0) {
                            FeiFaErrorBean err = b.getErrorMessageParams().get(0);
                            if (err != null) {
                                String errMsg = err.getErrorMessage();
                                if (!TextUtils.isEmpty(errMsg)) {
                                    binding.tvError.setText(R.string.illegal_input);
                                    binding.tvError.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } catch (Exception e) {
                        // If the JSON cannot be parsed, the error is logged and the generic
                        // illegal_input text is shown.
                        Log.e("exception", s1.toString());
                        binding.tvError.setText(R.string.illegal_input);
                        binding.tvError.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Any other failure text is shown verbatim in the error line.
                binding.tvError.setText(s1);
                binding.tvError.setVisibility(View.VISIBLE);
            }
            return null;
        });

        // 滑动验证
        presenter.slideCaptchaResult.observe(this,bean -> {
            if(binding != null) {
                if(!isDestroyed() && loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                Log.e("info",""+bean);
                Bitmap shadowImg = BitmapUtil.stringToBitmap2(bean.getShadowIm());
                Bitmap cropImg = BitmapUtil.stringToBitmap2(bean.getCutImage());
                imageKey = bean.getImageCodeKey();
                int y = bean.getPointY();
                captchaDialog = new MyCaptchaDialogFragment(this,y,shadowImg,cropImg);
                // This activity receives the dialog's onVerified and onRefresh callbacks.
                captchaDialog.setCallback(this);
                captchaDialog.show(getSupportFragmentManager(),"captchaDialogFragment");
            }
            return null;
        },s -> {
            // On failure the loading dialog is closed and the error is toasted; no retry is
            // scheduled.
            if(!isDestroyed() && loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            showToast(s);
            return null;
        });




        // Both links open the same web screen; only the title and the type extra differ (1 here, 0
        // for the user agreement).
        binding.tvPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmailRegisterActivity.this, XieYiWebActivity.class);
                intent.putExtra("title",getString(R.string.huawei_ysxy));
                intent.putExtra("type",1);
                startActivity(intent);
            }
        });
        binding.tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmailRegisterActivity.this, XieYiWebActivity.class);
                intent.putExtra("title",getString(R.string.huawei_yhxy));
                intent.putExtra("type",0);
                startActivity(intent);
            }
        });

    }


    /**
     * Called by the captcha dialog with the user's drag distance. It verifies that distance
     * against the stored key, then either registers or starts a new captcha round.
     */
    @Override
    public void onVerified(int moveLength) {
        this.moveLength = moveLength;

        if(!isDestroyed() && loadingDialog != null && !loadingDialog.isShowing())
            loadingDialog.show();
        // The key and the distance are concatenated into the query string, so the key must be the
        // one from the latest captcha answer.
        OkGo.get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/slideverifycode/commands/verify?imageCodeKey=" + imageKey + "&moveLength=" + moveLength)
                .execute(new StringCallback() {
            @Override
            public void onError(Response<String> s) {
                if(!isDestroyed() && loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                String message = s.getException().getMessage();
                // Falls back to the check_failed string when the exception has no message.
                showToast(message != null ? message : getString(R.string.check_failed));
            }

            @Override
            public void onSuccess(Response<String> s) {
                if(!isDestroyed() && loadingDialog != null && loadingDialog.isShowing())
                    loadingDialog.dismiss();
                Gson gson = new Gson();
                BaseBean<String> bean = gson.fromJson(s.body(), new TypeToken<BaseBean<String>>(){}.getType());
                // Only status 1 together with the data string "true" counts as passed; any other
                // status or data, such as "false", takes the retry branch.
                if(bean.getStatus() == 1 && "true".equals(bean.getData())) {
                    Toast.makeText(EmailRegisterActivity.this,R.string.check_success,Toast.LENGTH_SHORT).show();
                    if(captchaDialog != null)
                        captchaDialog.dismiss();
                    final HashMap<String, Object> params = new HashMap<>();
                    params.put("password", password);
                    params.put("confirmPassword", confirmPassword);
                    params.put("email", email);
                    // The verified distance, read from the field set above, doubles as the image
                    // code in the register request.
                    params.put("imageCode", EmailRegisterActivity.this.moveLength);
                    params.put("imageCodeKey", imageKey);
                    params.put("verificationCodeType", "2");
                    params.put("method", 1);
                    params.put("source", 2);
                    // The nickname is "HC_" followed by whatever Random2.generateString(6)
                    // returns.
                    String nickname = "HC_" + Random2.generateString(6);
                    params.put("nickname",nickname);
                    // Builds a consent record whose version comes from the privacy request; it is
                    // serialised to a JSON string and sent as the authorizeStatus value.
                    MyYinSiBean yinSiBean = new MyYinSiBean();
                    yinSiBean.setUserDevice("android");
                    yinSiBean.setPrivacyVersion(privacyVersion);
                    yinSiBean.setGlobalCheckValue("2");

                    List<PrivacyDetailBean> detailBeanList = new ArrayList<>();
                    ArrayList<String> behaviorList = new ArrayList<>();
                    behaviorList.add("LS_PRIVACY_SET_GLOBAL");

                    PrivacyDetailBean privacyDetailBean = new PrivacyDetailBean();
                    privacyDetailBean.setBehaviorType("PrivacySigningBehavior");
                    privacyDetailBean.setBehaviorName("隐私协议签署");
                    privacyDetailBean.setBehaviorList(behaviorList);
                    privacyDetailBean.setUserCheckValue("1");
                    detailBeanList.add(privacyDetailBean);
                    yinSiBean.setPrivacyDetail(detailBeanList);

                    params.put("authorizeStatus", new Gson().toJson(yinSiBean));
                    // Clears any message left over from earlier validation or a previous failed
                    // attempt.
                    binding.tvError.setVisibility(View.GONE);
                    // The outcome arrives in the registerData observer registered in onCreate.
                    presenter.register(params,EmailRegisterActivity.this);

                } else {
                    // A failed check discards the current puzzle and fetches a new one, so the
                    // same key is never retried.
                    if(captchaDialog != null)
                    captchaDialog.dismiss();
                    requestCaptcha();
                    Toast.makeText(EmailRegisterActivity.this,R.string.check_failed,Toast.LENGTH_SHORT).show();
                }
            }
        });

    }
    /**
     * Agreeing in the consent dialog is the only path from validation to the captcha.
     */
    @Override
    public void onAgree() {
        //直接check
        requestCaptcha();
    }


    /**
     * Declining leaves the form as it is; no captcha is requested.
     */
    @Override
    public void onDisagree() {

    }
    /**
     * Closes the current puzzle before requesting a replacement, so two captcha dialogs are not
     * left showing.
     */
    @Override
    public void onRefresh() {
        if(captchaDialog != null) {
            captchaDialog.dismiss();
        }

        requestCaptcha();
    }

    /**
     * Bound to the layout in onCreate so the buttons can call into the activity.
     */
    public class RegisterHandler {

        public void validateAndSubmit() {
            if (!PubilcUitls.emailValidation(email)){
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText("邮箱格式不正确");

            } else if(!PubilcUitls.pswLengthValidation(password)) {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(EmailRegisterActivity.this.getString(R.string.psw_input_rule));

            } else if(!PubilcUitls.pswLetterValidation(password)) {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(EmailRegisterActivity.this.getString(R.string.psw_input_rule2));

            } else if (!PubilcUitls.pswNumValidation(password)) {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(EmailRegisterActivity.this.getString(R.string.psw_input_rule4));

            } else if (!PubilcUitls.pswSpValidation(password)) {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(EmailRegisterActivity.this.getString(R.string.psw_inout_rule3));

            } else if(password.contains(email)) {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText("密码中不能包含注册帐号");

            } else if(!password.equals(confirmPassword)) {
                binding.tvError.setVisibility(View.VISIBLE);
                binding.tvError.setText(EmailRegisterActivity.this.getString(R.string.psw_input_rule5));
            } else {
                loadPolicyContent();
            }

        }

        public void submitRegistration() {
            // The result arrives in the imageCodeResult observer, which shows the image and stores
            // imageKey.
            presenter.refreshImageCode();
        }

    }


    /**
     * Each watcher caches its field's text and length, then enables the register button only when
     * all three lengths are non-zero. With lengths 6, 8 and 0 the button stays disabled.
     */
    private TextWatcher emailWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            emailLength = s.length();
            email = s.toString();
            binding.btnRegister.setEnabled(!(emailLength == 0 || passwordLength == 0 || confirmPasswordLength == 0));

        }
    };

    private TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            passwordLength = s.length();
            password = s.toString();
            binding.btnRegister.setEnabled(!(emailLength == 0 || passwordLength == 0 || confirmPasswordLength == 0));

        }
    };

    private TextWatcher confirmPasswordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            confirmPasswordLength = s.length();
            confirmPassword = s.toString();
            binding.btnRegister.setEnabled(!(emailLength == 0 || passwordLength == 0 || confirmPasswordLength == 0));
        }
    };

    /**
     * Fetches the policy text with type 5, scope 1 and status 4. A failed request says so, and an
     * empty list stops the chain silently; in both cases no dialog appears.
     */
    private void loadPolicyContent() {
        HttpParams params = new HttpParams();
        params.put("type", 5);
        params.put("scope", 1);
        params.put("status", 4);
        GetRequest request = OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/staticcontents").params(params);
        request.execute(new JsonCallback<YinSiResourceBean>(YinSiResourceBean.class) {

            @Override
            public void onError(Response<YinSiResourceBean> s) {
                showToast(getString(R.string.get_data_error));
            }

            @Override
            public void onSuccess(Response<YinSiResourceBean> s) {
                if (s != null && s.body() != null) {
                    YinSiResourceBean myYinsiResourceBean = s.body();
                    List<YuYueResourceBean> list = myYinsiResourceBean.getList();
                    if (list.size() > 0) {
                        // Sorted with the element type's own ordering; the last element, the
                        // greatest under that ordering, is used. With three entries that is index
                        // 2.
                        Collections.sort(list);
                        YuYueResourceBean bean = list.get(list.size() - 1);
                        policyContent = bean.getContent();
                        // The policy text is passed along, so the privacy request runs only after
                        // this one succeeds with a non-empty list.
                        loadPrivacyDialog(policyContent);
                    }
                }
            }
        });

    }


    /**
     * Second step of the consent chain: it fetches the privacy text with type 6, scope 3 and
     * status 4, keeps the greatest entry after sorting, and stores its version and content. It
     * then shows the consent dialog holding both the policy and the privacy texts. An error
     * toasts, and an empty list shows nothing.
     */
    private void loadPrivacyDialog(String content) {

        HttpParams params = new HttpParams();
        params.put("type", 6);
        params.put("scope", 3);
        params.put("status", 4);
        GetRequest request = OkGo.get("https://api.learning.example/api_gateway/mscms_msa/v0.1/staticcontents").params(params);
        request.execute(new JsonCallback<YinSiResourceBean>(YinSiResourceBean.class) {

            @Override
            public void onError(Response<YinSiResourceBean> s) {
                showToast(getString(R.string.get_data_error));
            }

            @Override
            public void onSuccess(Response<YinSiResourceBean> s) {
                if (s != null && s.body() != null) {
                    YinSiResourceBean myYinsiResourceBean = s.body();
                    List<YuYueResourceBean> list = myYinsiResourceBean.getList();
                    if (list.size() > 0) {
                        Collections.sort(list);
                        YuYueResourceBean bean = list.get(list.size() - 1);
                        // This version is what the register request later reports in its consent
                        // record.
                        privacyVersion = bean.getVersion();
                        privacyContent = bean.getContent();
                        MyNewYinSi2DialogFragment dialog = new MyNewYinSi2DialogFragment(EmailRegisterActivity.this, content, privacyContent);
                        dialog.setListener(EmailRegisterActivity.this);
                        // The response can arrive after the activity is gone; showing a fragment
                        // then would be refused, so the dialog is skipped.
                        if (!isDestroyed()) {
                            dialog.show(getSupportFragmentManager(), "myNewYinSiDialogFragment");
                        }

                    }
                }
            }
        });

    }
}
