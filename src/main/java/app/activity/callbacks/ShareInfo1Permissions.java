/*
 * Asks for storage read and write permission for the ShareInfo1 screen and saves its image to the
 * album once both are held. Request code 2 links the system prompt to its result.
 */
package app.activity.callbacks;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.page.activity.ShareInfo1Activity;

import permissions.dispatcher.PermissionUtils;

public final class ShareInfo1Permissions {
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 申请【存储空间】权限
    public static void requestStoragePermission(ShareInfo1Activity activity) {
        // When both permissions are already held, the save runs at once with no prompt.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.saveImageToAlbum();
        } else {
            // Code 2 must equal the value checked in onStoragePermissionResult, or the grant would
            // be ignored.
            ActivityCompat.requestPermissions(activity, permissions, 2);
        }
    }

    /**
     * 请求权限的结果回调
     *
     * @param requestCode  请求码
     * @param grantResults 允许结果
     */
    public static void onStoragePermissionResult(ShareInfo1Activity activity, int requestCode, int[] grantResults) {
        if (requestCode == 2) {
            // Saves only if every result is a grant; any refusal shows the dialog.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.saveImageToAlbum();
            } else {
                activity.showPermissionDialog();
            }
        }
    }
}
