/*
 * Builds a share card showing the signed-in user's nickname and avatar over a background chosen by
 * the shareType intent extra. The card (shareContent) can be saved to the gallery or handed to
 * WeChatHelper. Type 3 also changes what the title bar's back action does. onCreate sets the
 * title, image, labels and click listeners, then fetches the user record, caches it in ACache and
 * posts "isTeacherRole" on a matching role. It then resolves and loads the avatar through
 * loadPortrait and loadImageFromFileId. Storage access for saving is requested and answered
 * through ShareInfoPermissions.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import app.activity.callbacks.ShareInfoPermissions;
import app.databinding2.CertificateBase;
import app.storage.ExtraKeys;
import app.net.callback.JsonCallback;
import app.ui.util.ViewStore;
import app.viewmodel.auth.AuthManageViewModel;
import app.wechat.WeChatHelper;
import org.greenrobot.eventbus.EventBus;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UserData;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import org.json.JSONObject;

public class ShareInfoActivity extends BaseActivity {

    /**
     * Cast from getBinding() in onCreate; every listener and callback below reads views through
     * it.
     */
    public CertificateBase binding;
    /**
     * Null until initViewModel runs, which matters because getDataBindingConfig passes it to
     * ViewStore.
     */
    public AuthManageViewModel viewModel;
    /**
     * 3, 2 and 1 each select an image and label; 0 (missing extra) or anything else keeps the
     * layout as inflated.
     */
    public int shareType;

    /**
     * 保存到相册
     */
    public void saveImageToAlbum() {

        // Captures the card as it looks right now, including any nickname and avatar already
        // loaded.
        @SuppressWarnings("deprecation") Bitmap bitmap = ScreenUtils.createBitmapFromView(binding.shareContent);

        // The returned path is a temporary file that only exists to feed the MediaStore insert.
        String fileName = BitmapUtil.saveBitmap(bitmap);
        File file = new File(fileName);

        try {
            // 把文件插入到系统图库
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            // Failure ends the method early: the temporary file is kept and no toast is shown.
            Log.e("exception", e.toString());
            return;
        }

        // After the gallery has its own copy, the temporary file is no longer needed.
        if (file.exists()) {
            file.delete();
        }

        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)));

        // Only reached when insertImage did not throw.
        showToast(getString(R.string.download_success_file_in_photo_album));

    }
    public void showPermissionDialog() {
        // Shows the storage-permission explanation dialog; the trailing 0 is passed through
        // unchanged.
        PermissionDialogFragment dialog = new PermissionDialogFragment(this,
                getString(R.string.permissionsdcard),getString(R.string.open_permission_sdcard), 0);
        dialog.show(getSupportFragmentManager(),"permissionDialogFragment");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (CertificateBase) getBinding();
        // Defaults to 0 when the extra is absent.
        shareType =  getIntent().getIntExtra(ExtraKeys.IntentKeys.getShareTypeKey(),0);
        TitleData data = new TitleData(getString(R.string.Share),view -> {
            // For type 3 the back action first posts "zhuxiao_close" and then
            // "turn_to_shouye_index", in that order, before finishing; other types just finish.
            if (shareType==3) {//注销
                EventBus.getDefault().post(new EventBusData("zhuxiao_close", ""));
                EventBus.getDefault().post(new EventBusData("turn_to_shouye_index", ""));//跳转主页
            }
            finish();
            });
        binding.setTitleData(data);
        // Type 3 keeps the layout's scale type, while types 2 and 1 switch to CENTER_CROP before
        // setting their images.
        if (shareType==3){//注销
            binding.shareBackground.setImageResource(R.mipmap.icon_share_zx2);
            binding.zxShareLabel.setVisibility(View.VISIBLE);
        }else if(shareType==2){
            binding.shareBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.shareBackground.setImageResource(R.mipmap.icon_xz_share_bg);
            binding.xzShareLabel.setVisibility(View.VISIBLE);
        }else if(shareType==1) {
            binding.shareBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
            binding.shareBackground.setImageResource(R.mipmap.icon_cer_share_bg);
            binding.certShareLabel.setVisibility(View.VISIBLE);
        }
        binding.saveToAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //快速点击过滤
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // Only asks for permission; the helper decides whether saveImageToAlbum or
                // showPermissionDialog follows.
                ShareInfoPermissions.requestStoragePermission(ShareInfoActivity.this);
            }
        });
        binding.shareWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //快速点击过滤
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // Snapshot taken at tap time; this button passes 0 as the share target.
                @SuppressWarnings("deprecation") Bitmap bitmap = ScreenUtils.createBitmapFromView(binding.shareContent);
                WeChatHelper.shareImage(ShareInfoActivity.this, bitmap,
                        0);
            }
        });
        binding.shareMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //快速点击过滤
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // Same as the shareWechat handler apart from the target argument, 1.
                @SuppressWarnings("deprecation") Bitmap bitmap = ScreenUtils.createBitmapFromView(binding.shareContent);
                WeChatHelper.shareImage(ShareInfoActivity.this, bitmap,
                        1);
            }
        });

        // Runs on each onCreate; nickname and avatar stay at layout defaults until it succeeds.
        OkGo.<UserData>get("https://api.academy.example/api_gateway/uams_msa/v0.1/accounts/commands/loadinguser?userDevice=android")
                .execute(new JsonCallback<UserData>(UserData.class) {
                    @Override
                    public void onError(Response<UserData> response) {
                        HttpHeaders headers = new HttpHeaders();
                        headers.remove("Authorization");
                        // Only a toast is shown on failure; nothing is retried.
                        showToast(response.message());
                    }

                    @Override
                    public void onSuccess(Response<UserData> response) {
                        if (response != null && response.body() != null) {
                            UserData obj = response.body();
                            // Replaces any previously cached user record under "UserInfo".
                            ACache.get(ShareInfoActivity.this).put("UserInfo", obj);
                            List<String> roles = obj.getRoleNames();
                            if (null != roles && roles.size() > 0) {
                                for (String item : roles) {
                                    // Roles are lowercased first, so a stored role whose English
                                    // part reads "Teacher" still equals the lowercase literal.
                                    if (null != item && "{\"zh\":\"教师\",\"en\":\"teacher\"}".equals(item.toLowerCase())) {
                                        EventBus.getDefault()
                                                .post(new EventBusData("isTeacherRole", ""));
                                        // Ends the scan at the first match, so the event is posted
                                        // at most once per load.
                                        break;
                                    }
                                }
                            }
                            // A null portrait value becomes the text "null" here, so a request is
                            // still made.
                            loadPortrait(ShareInfoActivity.this, obj.getPortraitUrl() + "");
                            // A 12-character nickname becomes its first 10 characters plus "...",
                            // 13 in all; 10 or fewer show unchanged, and null shows empty.
                            if(obj.getNickname() != null && obj.getNickname().length() > 10){
                                binding.nickname.setText(obj.getNickname().substring(0, 10)+"...");
                            } else {
                                binding.nickname.setText(obj.getNickname() != null ? obj.getNickname() : "");
                            }
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // The base class is called first, then the result goes to ShareInfoPermissions, which owns
        // the follow-up.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to the dispatcher
        ShareInfoPermissions.onStoragePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        // Uses this screen's own layout together with the view model from initViewModel.
        return new ViewStore(R.layout.activity_share_info, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(AuthManageViewModel.class);
    }

    public final void loadImageFromFileId(String id) {
        // The id is used in the URL path as given; a successful reply carries the image URL in its
        // "data" field.
        OkGo.<String>get("https://api.academy.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/"+id+"/command/getLink")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (response != null && response.body() != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.body());
                                // With no "data" field the avatar is left as it was.
                                if (jsonObject.has("data")) {
                                    String url = jsonObject.getString("data");
                                    // Crops to a square, then to a circle, showing the default
                                    // header drawable until the image arrives.
                                    Glide.with(ShareInfoActivity.this).load(url)
                                            .placeholder(R.drawable.pic_default_header)
                                            .apply(new RequestOptions()
                                                    .transform(new CenterCrop(),
                                                            new CircleCrop()))
                                            .into(binding.avatar);
                                }
                            } catch (Exception e) {
                                // Parse failures are logged only; the avatar keeps its placeholder
                                // or previous image.
                                Log.e("exception",e.toString());
                            }
                        }
                    }
                });
    }
    /**
     * Static helper that forwards the value to the activity's loadImageFromFileId.
     */
    public static void loadPortrait(ShareInfoActivity activity, String url) {
        activity.loadImageFromFileId(url);
    }
}
