/*
 * Puts the scanner of ClassDetailActivity behind the CAMERA runtime permission.
 * requestCameraPermission opens the scanner at once if the permission is held, or asks for it with
 * request code 0. handlePermissionResult acts only on that same code: it opens the scanner when
 * the grant results verify, or shows the permission dialog.
 */
package app.activity.callbacks;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.page.activity.ClassDetailActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * - 权限处理类。
 */
public final class ClassDetailPermissions {
    public static final String[] CAMERA_PERMISSIONS = new String[]{android.Manifest.permission.CAMERA};

    public static void requestCameraPermission(ClassDetailActivity activity) {
        // 检查及动态申请权限
        if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
            activity.openScan();
        } else {
            ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 0);
        }
    }

    public static void handlePermissionResult(ClassDetailActivity activity,
                                              int requestCode, int[] grantResults) {
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openScan();
            } else {
                activity.showPermissionDialog();
            }
        }
    }
}
