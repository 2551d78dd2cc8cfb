/*
 * Asks for storage read and write permission for the ShareInfo screen, then saves its image to the
 * album once both are held. Request code 3 links the system prompt to its result.
 */
package app.activity.callbacks;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.page.activity.ShareInfoActivity;

import permissions.dispatcher.PermissionUtils;

public final class ShareInfoPermissions {
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 申请【存储空间】权限
    public static void requestStoragePermission(ShareInfoActivity activity) {
        // When both permissions are already held, the save runs right away without a prompt.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.saveImageToAlbum();
        } else {
            // Code 3 must match the check in onStoragePermissionResult; results carrying other
            // codes are skipped.
            ActivityCompat.requestPermissions(activity, permissions, 3);
        }
    }

    /**
     * 请求权限的结果回调
     *
     * @param requestCode  请求码
     * @param grantResults 允许结果
     */
    public static void onStoragePermissionResult(ShareInfoActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 3) {
            // A single denied entry is enough to show the dialog instead of saving.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.saveImageToAlbum();
            } else {
                activity.showPermissionDialog();
            }
        }
    }
}
