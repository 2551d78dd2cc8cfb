/*
 * Shows and edits the user's profile screen. On each resume it fetches the account, caches it
 * under "UserInfo", binds it, and turns the portrait file id into a link that Glide draws as a
 * circle. Editing the nickname, email or mobile opens another activity through ClickHandler with
 * request codes 0, 1 and 3, and onActivityResult writes the returned string into userData, the
 * cache and the binding. A new portrait goes through gallery, crop and upload; the uploaded file
 * id is kept in portraitUrl, the user detail is loaded, an update carrying that id is sent, and on
 * success the local image is shown and an event is posted.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.lzy.okgo.model.HttpHeaders;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.callback.StringCallback;

import app.activity.callbacks.UserInfoPermissions;
import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.storage.ExtraKeys;
import app.databinding2.UserInfoBase;
import app.viewmodel.UserViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.ImageChooseTools;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UpdateBean;
import hw.code.learningcloud.pojo.sso.UserData;

import java.io.File;

import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import org.greenrobot.eventbus.EventBus;

public class UserInfoActivity extends BaseActivity
{
    public UserInfoBase binding;

    /**
     * Profile shown on screen: read from the cache in onCreate, replaced on each successful load
     * in onResume, and changed in place by onActivityResult and the portrait update.
     */
    public UserData userData;

    public UserViewModel viewModel;

    /**
     * File id returned by the last portrait upload; both the detail and update observers read it,
     * so it must be set before loadUserDetail is called.
     */
    public String portraitUrl;

    /**
     * Content URI of the cropped image, set before upload and drawn and posted only after the
     * update succeeds.
     */
    public Uri imageUri;

    public void openGallery()
    {
        ImageChooseTools imageChooseTools = new ImageChooseTools(this);
        imageChooseTools.doGalleryPhoto(this);
    }

    public void showPermissionDialog()
    {
        PermissionDialogFragment permissionDialogFragment =
            new PermissionDialogFragment(this, getString(R.string.permissionsdcard),
                getString(R.string.open_permission_sdcard),
                0);
        permissionDialogFragment.show(this.getSupportFragmentManager(), "permissionDialogFragment");
    }

    /**
     * The id is stored first because the userDetail observer in onCreate copies portraitUrl into
     * the update request once the detail arrives.
     */
    public final void onPortraitUploaded(String fileId)
    {
        portraitUrl = fileId;

        //获取用户数据,然后修改数据
        String userId = PreferenceUtil.getString("user_id", "");
        viewModel.loadUserDetail(userId, this);
    }

    public final void fetchPortraitLink(String fileId)
    {
        // The service answers with JSON whose "data" field holds the image link; a missing field
        // leaves the current image, and a parse failure is only logged.
        OkGo.get("https://api.training-portal.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/"
                + fileId +
                "/command/getLink")
            .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response)
                {
                    if (response != null && response.body() != null) {
                        try {
                            JSONObject object = new JSONObject(response.body());
                            if (object.has("data")) {
                                String portraitUrl = object.getString("data");
                                // Center crop and then circle crop give a round image, with the
                                // default header shown while it loads.
                                Glide.with(UserInfoActivity.this)
                                    .load(portraitUrl)
                                    .placeholder(R.drawable.pic_default_header)
                                    .apply(new RequestOptions()
                                        .transform(new CenterCrop(), new CircleCrop()))
                                    .into(binding.portraitImage);
                            }
                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    }
                }
            });
    }

    public final void uploadPortraitFile(String pickedImagePath)
    {
        // The URI is built through the app's FileProvider authority for later display; the file
        // itself goes to the view model, whose file id comes back through fileResult.
        imageUri = FileProvider.getUriForFile(this,
            "hw.code.HiTrainingAcademy.fileprovider",
            new File(pickedImagePath));
        viewModel.uploadFile(new File(pickedImagePath), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Without a result intent nothing is handled, neither image steps nor edited fields.
        if (data == null) {
            return;
        }
        // Gallery and crop steps only continue when the picker or cropper reports RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // A gallery pick is passed on to cropping. The cropped image is then uploaded.
                case ImageChooseTools.REQUEST_CODE_GALLERY: {
                    String imagePath = ImageChooseTools.getGalleryUrl(this, data);
                    ImageChooseTools.doCropPhoto(this, imagePath, true);
                }
                break;

                case ImageChooseTools.REQUEST_CODE_CROP: {
                    String cropImagePath = ImageChooseTools.photoPickedWithCrop(data);
                    uploadPortraitFile(cropImagePath);
                }
                break;

                default:
                    break;
            }
        }
        // Edited fields are handled whatever the result code: the nickname editor finishes with
        // code 0, which is not RESULT_OK, so this switch sits outside that check; request code 2
        // from openInfoUpdate falls to default.
        String pickedData = data.getStringExtra(ExtraKeys.IntentKeys.getResultKey());
        switch (requestCode) {
            case 0:
                // Each case sets the field, stores the whole object back under "UserInfo" so later
                // reads see it, and then rebinds.
                userData.setNickname(pickedData);
                ACache.get(this).put("UserInfo", userData);
                binding.setUserData(userData);
                break;
            case 1:
                userData.setEmail(pickedData);
                ACache.get(this).put("UserInfo", userData);
                binding.setUserData(userData);
                // An empty email shows the tobind prompt in red instead of the address in gray.
                if (TextUtils.isEmpty(userData.getEmail())) {
                    binding.emailText.setText(getString(R.string.tobind));
                    binding.emailText.setTextColor(Color.parseColor("#FF4c4c"));
                } else {
                    binding.emailText.setText(userData.getEmail());
                    binding.emailText.setTextColor(Color.parseColor("#666666"));
                }
                break;
            case 3:
                // Same pattern for the mobile number returned under request code 3 from
                // openPhoneBind.
                userData.setMobile(pickedData);
                ACache.get(this).put("UserInfo", userData);
                binding.setUserData(userData);
                if (TextUtils.isEmpty(userData.getMobile())) {
                    binding.mobileText.setText(getString(R.string.tobind));
                    binding.mobileText.setTextColor(Color.parseColor("#FF4c4c"));
                } else {
                    binding.mobileText.setText(userData.getMobile());
                    binding.mobileText.setTextColor(Color.parseColor("#666666"));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = (UserInfoBase) this.getBinding();
        TitleData title = new TitleData(getString(R.string.PersonalInformation), (view -> finish()));
        binding.setTitleData(title);
        binding.setClickHandler(new ClickHandler());

        // Cached profile, available before the network reload in onResume replaces it.
        userData = (UserData) ACache.get(this).getAsObject("UserInfo");

        // First step of the portrait chain: the uploaded file id triggers the detail load, and
        // upload errors are ignored.
        viewModel.fileResult.observe(this, fileId -> {
            onPortraitUploaded(fileId);
            return null;
        }, errorMsg -> {
            return null;
        });
        // Second step: the update carries the server's current nickname, so only the portrait id
        // changes.
        viewModel.userDetail.observeAll(this, userDetailData -> {

            UpdateBean updateBean = new UpdateBean();
            updateBean.setNickname(userDetailData.getNickname());
            updateBean.setPortraitUrl(portraitUrl);

            String userId = PreferenceUtil.getString("user_id", "");
            viewModel.updateUser(userId, updateBean, this);
            return null;
        }, () -> null, errorMsg -> {
            showToast(errorMsg);
            return null;
        }, () -> null);

        // Third step: the cached profile gets the new id, the local cropped image is shown rather
        // than a server link, and the same URI is posted to EventBus subscribers.
        viewModel.updateResult.observeAll(this, userDetailData -> {
            userData.setPortraitUrl(portraitUrl);//只要修改了portraitUrl即可
            ACache.get(UserInfoActivity.this).put("UserInfo", userData);
            Glide.with(UserInfoActivity.this)
                .load(imageUri)
                .placeholder(R.drawable.pic_default_header)
                .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                .into(binding.portraitImage);
            Log.e("headup", "success" + imageUri);
            EventBusData headup = new EventBusData("header_update_success", imageUri);
            EventBus.getDefault().post(headup);

            return null;
        }, () -> null, errorMsg -> {
            showToast(errorMsg);
            return null;
        }, () -> null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Storage permission outcomes are handed to UserInfoPermissions.
        UserInfoPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        //加载用户数据
        String userInfo = "https://api.training-portal.example/api_gateway/uams_msa/v0.1/accounts/commands/loadinguser?userDevice=android";

        // Reloaded on every resume so edits made in other screens show up on return.
        OkGo.get(userInfo).execute(new JsonCallback<UserData>(UserData.class)
        {
            @Override
            public void onError(Response<UserData> response)
            {
                HttpHeaders headers = new HttpHeaders();
                headers.remove("Authorization");
                showToast(response.message());
            }

            @Override
            public void onSuccess(Response<UserData> response)
            {
                if (response != null && response.body() != null) {
                    UserData data = response.body();
                    ACache.get(UserInfoActivity.this).put("UserInfo", data);
                    // The instance later edited by onActivityResult and the upload chain is the
                    // one read back from the cache.
                    userData = (UserData) ACache.get(UserInfoActivity.this).getAsObject("UserInfo");
                    if (userData != null) {
                        binding.setUserData(userData);
                        // Appending "" turns a null portrait id into the text "null", which still
                        // goes into the link request.
                        fetchPortraitLink(userData.getPortraitUrl() + "");
                        if (TextUtils.isEmpty(userData.getEmail())) {
                            binding.emailText.setText(getString(R.string.tobind));
                            binding.emailText.setTextColor(Color.parseColor("#FF4c4c"));
                        } else {
                            binding.emailText.setText(userData.getEmail());
                            binding.emailText.setTextColor(Color.parseColor("#666666"));
                        }
                        if (TextUtils.isEmpty(userData.getMobile())) {
                            binding.mobileText.setText(getString(R.string.tobind));
                            binding.mobileText.setTextColor(Color.parseColor("#FF4c4c"));
                        } else {
                            binding.mobileText.setText(userData.getMobile());
                            binding.mobileText.setTextColor(Color.parseColor("#666666"));
                        }
                    }
                }
            }
        });
    }

    @Override
    public ViewStore getDataBindingConfig()
    {
        // The layout is bound with viewModel, so initViewModel must already have run.
        return new ViewStore(R.layout.activity_user_info, viewModel);
    }

    @Override
    public void initViewModel()
    {
        // onCreate and getDataBindingConfig use viewModel without setting it, so it has to be
        // assigned here first.
        viewModel = getViewModel(UserViewModel.class);
    }

    /**
     * Click targets set into the binding in onCreate; each editor is started for a result with the
     * request code that onActivityResult switches on.
     */
    public class ClickHandler
    {
        public void onEmptyClick() { }

        public void openNickNameEdit()
        {
            Intent intent = new Intent(UserInfoActivity.this, UserNickNameActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getTypeKey(), 0);
            intent.putExtra(ExtraKeys.IntentKeys.getValueKey(), userData.getNickname());
            startActivityForResult(intent, 0);
        }

        public void openEmailBind()
        {
            Intent intent = new Intent(UserInfoActivity.this, EmailPhoneBindActivity.class);
            // One activity serves email with type 0 and phone with type 1; request codes 1 and 3
            // keep their results apart.
            intent.putExtra(ExtraKeys.IntentKeys.getTypeKey(), 0);
            intent.putExtra(ExtraKeys.IntentKeys.getValueKey(), userData.getEmail());
            startActivityForResult(intent, 1);
        }

        public void openInfoUpdate()
        {
            Intent intent = new Intent(UserInfoActivity.this, InforUpdateActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getTypeKey(), 2);
            // No current value is passed, and its request code 2 gets no handling on return.
            startActivityForResult(intent, 2);
        }

        public void openPhoneBind()
        {
            Intent intent = new Intent(UserInfoActivity.this, EmailPhoneBindActivity.class);
            intent.putExtra(ExtraKeys.IntentKeys.getTypeKey(), 1);
            intent.putExtra(ExtraKeys.IntentKeys.getValueKey(), userData.getMobile());
            startActivityForResult(intent, 3);
        }
    }
}
