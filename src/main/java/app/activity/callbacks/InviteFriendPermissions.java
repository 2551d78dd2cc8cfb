/*
 * Puts saving an image to the album in InviteFriendActivity behind the external-storage read and
 * write permissions. requestStoragePermission saves at once when both are held, or asks for them
 * with request code 1. handlePermissionResult acts only on that code: it saves when the grant
 * results verify, or shows the permission dialog.
 */
package app.activity.callbacks;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.page.activity.InviteFriendActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * - 权限处理类。
 */
public final class InviteFriendPermissions {
    public static final String[] STORAGE_PERMISSIONS =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void requestStoragePermission(InviteFriendActivity activity) {
        // 检查及动态申请权限
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.saveImageToAlbum();
        } else {
            ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, 1);
        }
    }

    public static void handlePermissionResult(InviteFriendActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 1) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.saveImageToAlbum();
            } else {
                activity.showPermissionDialog();
            }
        }
    }
}
