/*
 * Shows a WeChat official-account page and saves a snapshot of it to the photo album. The save
 * button ignores rapid repeat taps and hands off to WeChatPermissionHelper, which also receives
 * the permission results forwarded from onRequestPermissionsResult. saveScreenshotToAlbum draws
 * screenshotView into a bitmap, writes it to a temporary file, inserts that file into the
 * MediaStore, deletes the file, asks the media scanner to rescan and shows a toast.
 * requestStoragePermission only opens a dialog explaining the storage permission.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import app.ui.util.ViewStore;
import app.databinding2.ActivityWechatGzhBinding;
import app.activity.callbacks.WeChatPermissionHelper;
import app.viewmodel.PlaceholderViewModel;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.dialog.PermissionDialogFragment;
import hw.code.learningcloud.pojo.TitleData;

import java.io.File;
import java.io.FileNotFoundException;

public class WeChatGZHActivity extends BaseActivity {
    public ActivityWechatGzhBinding binding;

    public PlaceholderViewModel viewModel;

    @Override
    public void initViewModel() {
        viewModel = getViewModel(PlaceholderViewModel.class);
    }

    @Override
    public ViewStore getDataBindingConfig() {
        return new ViewStore(R.layout.activity_wechat_gzh, viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        binding = (ActivityWechatGzhBinding) getBinding();

        //标题栏
        TitleData titleData = new TitleData(getString(R.string.wechat_official_account), v -> {
            finish();
        });
        binding.setTitleData(titleData);

        //保存到相册
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isFastClick returns true for a tap that follows the previous one too closely,
                // and that tap is dropped.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                WeChatPermissionHelper.startWithStoragePermission(WeChatGZHActivity.this);
            }
        });
    }

    public void saveScreenshotToAlbum() {

        // 获取 ActivityWechatGzhBinding 屏幕快照视图的瞬时位图
        Bitmap bitmap = ScreenUtils.createBitmapFromView(binding.screenshotView);
        // BitmapUtil writes the bitmap and returns its path, which becomes the temporary file.
        String gzhImage = BitmapUtil.saveBitmap(bitmap);
        File image = new File(gzhImage);

        // 保存到相册
        try {
            // insertImage reads the file and stores its own copy in the media store. If the file
            // is missing, the temporary file is removed and the method returns without a toast.
            MediaStore.Images.Media.insertImage(getContentResolver(), image.getAbsolutePath(), image.getName(), null);
        } catch (FileNotFoundException e) {
            Log.e("exception",e.toString());
            if (image.exists()) {
                image.delete();
            }
            return;
        }

        //删除本地图片
        if (image.exists()) {
            image.delete();
        }
        // 通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(image)));
        // Reached only when the insert did not throw.
        showToast(getString(R.string.download_success_file_in_photo_album));
    }

    //申请权限
    public void requestStoragePermission() {

        //弹出框
        new PermissionDialogFragment(WeChatGZHActivity.this, getString(R.string.permissionsdcard)
                , getString(R.string.open_permission_sdcard), 0).show(getSupportFragmentManager(), "permissionDialogFragment");
    }

    //获取权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The base class sees the result first; the helper then decides what follows from the
        // granted results.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //回调
        WeChatPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }
}
