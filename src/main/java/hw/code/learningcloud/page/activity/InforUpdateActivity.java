/*
 * Edits one field of the user's profile, chosen by the mode extra, or changes the password. For
 * nickname, email and phone, confirming puts the input into originalValue and reloads the user
 * detail. The userDetail observer then sends an update built from that detail and the new value,
 * and the updateResult observer returns the value to the caller and closes. Password changes are
 * checked locally and posted as JSON, and the jsonResult observer closes the screen. If either
 * request in the profile flow fails, originalValue is put back from previousValue.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import app.databinding2.InforUpdateBinding;

import app.viewmodel.UserViewModel;

import app.storage.ExtraKeys;

import com.google.gson.Gson;

import app.ui.util.ViewStore;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UpdateBean;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 更新信息
 */
public class InforUpdateActivity extends BaseActivity {

    /**
     * 视图
     */
    public InforUpdateBinding binding;

    /**
     * 视图控制器
     */
    public UserViewModel viewModel;

    public int mode;//0昵称，1邮箱,2密码,3手机

    /**
     * Starts as the value passed by the caller and pre-fills the input. From confirm onward it
     * holds the value being saved, which is also what the caller gets back.
     */
    public String originalValue;

    /**
     * Value of originalValue before the last confirm, used to restore it on failure.
     */
    private String previousValue;

    /**
     * Set by loadUserDetail and reused by the userDetail observer for the update request.
     */
    public String userId;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_infor_update, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(UserViewModel.class);
    }

    /**
     * @return void
     * @desc 初始化个人信息输入框
     */
    public final void initNicknameEditor() {
        TitleData titleData = new TitleData(getString(R.string.Nickname), v -> finish());
        // An empty value shows a hint instead of pre-filled text; the email and phone editors
        // below follow the same rule.
        if (TextUtils.isEmpty(originalValue)) {
            binding.nameInput.setHint(R.string.SetNickName);
        } else {
            binding.nameInput.setText(originalValue);
        }
        binding.setTitle(titleData);
    }

    /**
     * @return void
     * @desc 初始化邮箱输入框
     */
    public final void initEmailEditor() {
        TitleData titleData = new TitleData(getString(R.string.Email), v -> finish());
        if (TextUtils.isEmpty(originalValue)) {
            binding.nameInput.setHint(R.string.SetEmail);
        } else {
            binding.nameInput.setText(originalValue);
        }
        binding.setTitle(titleData);
    }

    /**
     * @return void
     * @desc 初始化手机号码输入框
     */
    public final void initPhoneEditor() {
        TitleData titleData = new TitleData(getString(R.string.Phone), v -> finish());
        if (TextUtils.isEmpty(originalValue)) {
            binding.nameInput.setHint(R.string.SetPhone);
        } else {
            binding.nameInput.setText(originalValue);
        }
        binding.setTitle(titleData);
    }

    /**
     * @return void
     * @desc 初始化密码修改输入框
     */
    public final void initPasswordEditor() {
        TitleData titleData = new TitleData(getString(R.string.ChangePassword), v -> finish());
        binding.nameInput.setHint(R.string.OldPassword);
        // Password mode reuses the three inputs: nameInput for the old password, phoneInput for
        // the new one and emailInput for the confirmation. The last two are visible only here, and
        // all three mask their text.
        binding.nameInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.phoneInput.setHint(R.string.NewPassword);
        binding.phoneInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.emailInput.setHint(R.string.ConfirmPassword);
        binding.emailInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.phoneInput.setVisibility(View.VISIBLE);
        binding.emailInput.setVisibility(View.VISIBLE);
        binding.setTitle(titleData);
    }

    /**
     * Bound to the layout through setHandler in onCreate; onConfirm runs when the user confirms.
     */
    public class ConfirmHandler {
        public void onConfirm() {
            if (mode == 2) {
                submitPasswordChange();
            } else {
                String input = binding.nameInput.getText().toString();
                // Input equal to originalValue, or empty, is ignored without any message; with an
                // original of "abc", confirming "abc" sends nothing.
                if (TextUtils.equals(originalValue, input)) {
                    return;
                }
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                // originalValue is overwritten before the request so the observers send and return
                // the new value. It is restored if the request fails.
                previousValue = originalValue;
                originalValue = input;
                loadUserDetail();
            }
        }
    }

    /**
     * @return void
     * @desc 提交密码修改
     */
    public final void submitPasswordChange() {
        // Checks run in order, and the first failure shows its own toast and stops: old empty, new
        // empty, new equal to old, then the length, letter, number and special-character rules,
        // and last the confirmation match.
        String oldPwd = binding.nameInput.getText().toString();
        String newPwd = binding.phoneInput.getText().toString();
        String confirmPwd = binding.emailInput.getText().toString();
        if (TextUtils.isEmpty(oldPwd)) {
            showToast(getString(R.string.old_password_cannot_be_empty));
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showToast(getString(R.string.new_password_cannot_be_empty));
            return;
        }
        if (oldPwd.equals(newPwd)) {
            showToast(getString(R.string.psw_inout_rule6));
            return;
        }
        if (!PubilcUitls.pswLengthValidation(newPwd)) {
            showToast(getString(R.string.psw_input_rule));
            return;
        }
        if (!PubilcUitls.pswLetterValidation(newPwd)) {
            showToast(getString(R.string.psw_input_rule2));
            return;
        }
        if (!PubilcUitls.pswNumValidation(newPwd)) {
            showToast(getString(R.string.psw_input_rule4));
            return;
        }
        if (!PubilcUitls.pswSpValidation(newPwd)) {
            showToast(getString(R.string.psw_inout_rule3));
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            showToast(getString(R.string.psw_input_rule5));
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("oldPassword", oldPwd);
        map.put("newPassword", newPwd);
        map.put("confirmPassword", confirmPwd);
        // The three fields go as one JSON body; the outcome arrives in the jsonResult observer.
        viewModel.postJson(new Gson().toJson(map), this);

    }

    /**
     * @return void
     * @desc 加载用户信息
     */
    public final void loadUserDetail() {
        // The id comes from preferences and is empty when none is saved.
        userId = PreferenceUtil.getString("user_id", "");
        viewModel.loadUserDetail(userId, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (InforUpdateBinding) getBinding();

        if (binding != null) {
            binding.setHandler(new ConfirmHandler());
            originalValue = getIntent().getStringExtra(ExtraKeys.IntentKeys.originalValueKey());
            // A missing mode extra means 0; values outside 0 to 3 leave the layout as it is and
            // set no title.
            mode = getIntent().getIntExtra(ExtraKeys.IntentKeys.modeKey(), 0);
            switch (mode) {
                case 0:
                    initNicknameEditor();
                    break;
                case 1:
                    initEmailEditor();
                    break;
                case 2:
                    initPasswordEditor();
                    break;
                case 3:
                    initPhoneEditor();
                    break;
                default:
                    break;
            }
            viewModel.userDetail.observeAll(this, userDetail -> {
                UpdateBean updateUserBean = new UpdateBean();
                // The nickname is always sent: the new value in mode 0, otherwise the one just
                // loaded. Email and mobile are set only in their own modes, so in mode 1 the
                // update carries the loaded nickname and the new email.
                updateUserBean.setNickname(mode == 0 ? originalValue : userDetail.getNickname());
                if (mode == 1) {
                    updateUserBean.setEmail(originalValue);
                }
                if (mode == 3) {
                    updateUserBean.setMobile(originalValue);
                }
                viewModel.updateUser(userId, updateUserBean, InforUpdateActivity.this);
                return null;
            }, () -> null, errorMessage -> {
                // Restoring matters because onConfirm ignores input equal to originalValue; left
                // as the failed input, the same value could not be retried.
                originalValue = previousValue;
                showToast(errorMessage);
                return null;
            }, () -> null);
            viewModel.updateResult.observeAll(this, it -> {
                if (mode == 0) {
                    // Nickname changes are also posted on the EventBus under "user_nick_name" with
                    // the new value.
                    EventBus.getDefault().post(new EventBusData("user_nick_name", originalValue));
                }
                Intent intent1 = new Intent();
                intent1.putExtra(ExtraKeys.IntentKeys.resultValueKey(), originalValue);
                // The result code is the mode itself, so the caller can tell which field changed;
                // the new value goes in the result extra.
                setResult(mode, intent1);
                finish();
                return null;
            }, () -> null, errorMessage -> {
                originalValue = previousValue;
                showToast(errorMessage);
                return null;
            }, () -> null);
            // A password change sets no result and only closes the screen.
            viewModel.jsonResult.observe(this, it -> {
                finish();
                return null;
            }, errorMessage -> {
                // Nothing needs restoring here, since password mode does not touch originalValue.
                showToast(errorMessage);
                return null;
            });
        }
    }

}
