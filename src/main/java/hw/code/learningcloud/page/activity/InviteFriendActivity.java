/*
 * Shows an invite poster, the shareView, and lets the user save it to the photo album or share it
 * through WeChatHelper. Each button first drops rapid repeat taps; the share buttons then capture
 * the poster's current rendering as a bitmap. Saving first asks for storage permission through
 * InviteFriendPermissions, and onRequestPermissionsResult forwards the system's reply back to it.
 * saveImageToAlbum and showPermissionDialog are public and not called within this class.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import app.databinding2.ActivitySharePosterBinding;

import app.viewmodel.PlaceholderViewModel;

import app.activity.callbacks.InviteFriendPermissions;

import app.ui.util.ViewStore;

import app.wechat.WeChatHelper;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.TitleData;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 邀请好友
 */
public class InviteFriendActivity extends BaseActivity {

    /**
     * 视图
     */
    public ActivitySharePosterBinding binding;

    /**
     * 视图控制器
     */
    public PlaceholderViewModel viewModel;

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_invite_friend, viewModel);
    }

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    //保存截取的view
    public void saveImageToAlbum() {
        //view生成bitmap
        Bitmap bmp = ScreenUtils.createBitmapFromView(binding.shareView);
        // Writes the bitmap to a file and returns its path.
        String path = BitmapUtil.saveBitmap(bmp);
        //通知系统相册刷新
        File file = new File(path);
        try {
            // Copies the file into the system image store. On FileNotFoundException it logs and
            // returns, skipping the delete, the broadcast and the toast.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            Log.e("exception", e.toString());
            return;
        }
        // The image store now holds its own copy, so the file written by BitmapUtil is removed.
        if (file.exists())
            file.delete();
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        showToast(getString(R.string.download_success_file_in_photo_album));
    }

    public void showPermissionDialog() {
        final PermissionDialogFragment permissionDialogFragment = new PermissionDialogFragment(this, getString(R.string.permissionsdcard), getString(R.string.open_permission_sdcard), 0);
        permissionDialogFragment.show(getSupportFragmentManager(), "permissionDialogFragment");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySharePosterBinding) getBinding();
        TitleData titleData = new TitleData(getString(R.string.Invite_friends), v -> finish());
        binding.setTitleData(titleData);
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap for which isFastClick reports true is ignored.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // Saving waits for the permission result instead of writing the image here.
                InviteFriendPermissions.requestStoragePermission(InviteFriendActivity.this);
            }
        });

        binding.shareSessionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // Captured on each tap, so the share shows the poster as currently drawn.
                Bitmap bitmap = ScreenUtils.createBitmapFromView(binding.shareView);
                // The session and timeline buttons differ only in the last argument, 0 here and 1
                // below.
                WeChatHelper.shareImage(InviteFriendActivity.this, bitmap, 0);
            }
        });

        binding.shareTimelineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                Bitmap bitmap = ScreenUtils.createBitmapFromView(binding.shareView);
                WeChatHelper.shareImage(InviteFriendActivity.this, bitmap, 1);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded after the base class so InviteFriendPermissions can act on the request code
        // and results.
        InviteFriendPermissions.handlePermissionResult(this, requestCode, grantResults);
    }
}
