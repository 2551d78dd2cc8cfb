/*
 * Lets the user edit the nickname and save it to the server. Save accepts only input that is
 * non-empty and different from the value passed in, then loads the user detail. The detail
 * observer sends an update holding only the new nickname, and the update observer posts a
 * "user_nick_name" event and hands the nickname back to the caller with result code 0 before
 * closing.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.ActivityUserNicknameBinding;
import app.viewmodel.UserViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UpdateBean;
import org.greenrobot.eventbus.EventBus;

public class UserNickNameActivity extends BaseActivity
{

    public ActivityUserNicknameBinding binding;

    /**
     * Nickname passed in by the caller, used to fill the field and to reject unchanged saves.
     */
    public String originalNickname;

    public String nickname;

    public UserViewModel viewModel;

    /**
     * Set in updateNickname and read by the detail observer, so it is assigned before the detail
     * can arrive.
     */
    public String userId;

    public final void updateNickname()
    {
        userId = PreferenceUtil.getString("user_id", "");
        viewModel.loadUserDetail(userId, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = (ActivityUserNicknameBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.Nickname), (view -> {
            finish();
        }));
        binding.setTitleData(titleData);

        originalNickname = getIntent().getStringExtra(ExtraKeys.IntentKeys.getValueKey());

        if (TextUtils.isEmpty(originalNickname)) {
            binding.nicknameInput.setHint(R.string.please_input_nickname);
        } else {
            binding.nicknameInput.setText(originalNickname);
        }

        binding.saveButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                nickname = binding.nicknameInput.getText().toString();

                if (TextUtils.isEmpty(nickname)) {
                    showToast(getString(R.string.nickname_should_not_be_empty));
                } else if (nickname != null && nickname.equals(originalNickname)) {
                    showToast(getString(R.string.nickname_shoud_not_be_the_same));
                } else {
                    updateNickname();
                }
            }
        });

        viewModel.userDetail.observeAll(this, userDetailData -> {
            UpdateBean updateBean = new UpdateBean();
            // Only the nickname is set; the loaded detail serves just as the trigger for the
            // update.
            updateBean.setNickname(nickname);

            viewModel.updateUser(userId, updateBean, this);
            return null;
        }, () -> null, errorMsg -> {
            showToast(errorMsg);
            return null;
        }, () -> null);

        viewModel.updateResult.observeAll(this, result -> {
            EventBusData toUpdateEvent = new EventBusData("user_nick_name", nickname);
            EventBus.getDefault().post(toUpdateEvent);
            Intent intent = new Intent();
            intent.putExtra(ExtraKeys.IntentKeys.getResultKey(), nickname);
            // Result code 0 equals RESULT_CANCELED, so a caller that reads the nickname must not
            // filter on RESULT_OK.
            setResult(0, intent);
            finish();
            return null;
        }, () -> null, errorMsg -> {
            showToast(errorMsg);
            return null;
        }, () -> null);
    }

    @Override
    public ViewStore getDataBindingConfig()
    {
        return new ViewStore(R.layout.activity_user_nickname,viewModel);
    }

    @Override
    public void initViewModel()
    {
        // onCreate registers observers on viewModel without setting it, so it must be assigned
        // here first.
        viewModel = getViewModel(UserViewModel.class);
    }
}
