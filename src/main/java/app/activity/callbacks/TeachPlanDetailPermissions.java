/*
 * Asks for storage read and write permission for the teaching-plan detail screen and downloads its
 * attachment once both are held. Request code 5 links the system prompt to its result.
 */
package app.activity.callbacks;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.page.activity.TeachPlanDetailActivity;

import permissions.dispatcher.PermissionUtils;

public final class TeachPlanDetailPermissions {
    public static final String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // 申请【存储空间】权限
    public static void requestStoragePermission(TeachPlanDetailActivity activity) {
        // When both permissions are already held, the download starts at once without a prompt.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.downloadAttachment();
        } else {
            // Code 5 must equal the value checked in onStoragePermissionResult; results for any
            // other code do nothing there.
            ActivityCompat.requestPermissions(activity, permissions, 5);
        }
    }

    /**
     * 请求权限的结果回调
     *
     * @param requestCode  请求码
     * @param grantResults 允许结果
     */
    public static void onStoragePermissionResult(TeachPlanDetailActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 5) {
            // Downloads only when every result is a grant; any refusal shows the dialog.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.downloadAttachment();
            } else {
                activity.showPermissionDialog();
            }
        }
    }
}
