/*
 * Asks for storage read and write permission for the ShareThree screen and saves a screenshot once
 * both are held. Request code 4 links the system prompt to its result.
 */
package app.activity.callbacks;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.page.activity.ShareThreeActivity;

import permissions.dispatcher.PermissionUtils;

public final class ShareThreePermissions {
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 申请【存储空间】权限
    public static void requestStoragePermission(ShareThreeActivity activity) {
        // If both permissions are already held, the screenshot is saved at once with no prompt.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.saveScreenshot();
        } else {
            // Code 4 has to match the value tested in onStoragePermissionResult, or the result is
            // dropped.
            ActivityCompat.requestPermissions(activity, permissions, 4);
        }
    }

    /**
     * 请求权限的结果回调
     *
     * @param requestCode  请求码
     * @param grantResults 允许结果
     */
    public static void onStoragePermissionResult(ShareThreeActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 4) {
            // Saves only if every entry is granted; otherwise the dialog is shown.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.saveScreenshot();
            } else {
                activity.showPermissionDialog();
            }
        }
    }
}
