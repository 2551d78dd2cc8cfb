/*
 * Saves a screenshot to the album for WeChatGZHActivity once read and write external storage
 * permissions are held, requesting them with code 9 when missing; the activity must forward its
 * permission result to onPermissionResult.
 */
package app.activity.callbacks;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import hw.code.learningcloud.page.activity.WeChatGZHActivity;

import permissions.dispatcher.PermissionUtils;

/**
 * WeChatGZHActivity 的权限请求逻辑
 */
public final class WeChatPermissionHelper {

    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void startWithStoragePermission(WeChatGZHActivity act) {
        if (PermissionUtils.hasSelfPermissions(act, storagePermissions)) {
            act.saveScreenshotToAlbum();
        } else {
            ActivityCompat.requestPermissions(act, storagePermissions, 9);
        }
    }

    /**
     * Ignores any code other than 9. On denial it calls back into the activity's
     * requestStoragePermission instead of saving.
     */
    public static void onPermissionResult(WeChatGZHActivity act, int requestCode, int[] grantResults) {
        if (requestCode == 9) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                act.saveScreenshotToAlbum();
            } else {
                act.requestStoragePermission();
            }
        }
    }
}
