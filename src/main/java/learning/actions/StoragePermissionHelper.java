/*
 * Starts a bus PDF download for a ClassCourseLearnFragment only when external storage read and
 * write permission is held, and requests it under code 10 when it is not. The fragment must
 * forward its permission result to handleStoragePermissionResult, which downloads on grant and
 * shows the storage dialog on denial; unlike the other helpers, no pending state is kept.
 */
package learning.actions;

import android.Manifest;

import hw.code.learningcloud.page.ClassCourseLearnFragment;

import permissions.dispatcher.PermissionUtils;

public final class StoragePermissionHelper {

    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    public static void requestStoragePermission(ClassCourseLearnFragment fragment) {
        // When PermissionUtils.a returns true the download starts at once. Otherwise it waits for the result
        // for code 10.
        if (PermissionUtils.hasSelfPermissions(fragment.getContext(), STORAGE_PERMISSIONS)) {
            fragment.downloadBusPdf();
        } else {
            fragment.requestPermissions(STORAGE_PERMISSIONS, 10);
        }
    }


    public static void handleStoragePermissionResult(ClassCourseLearnFragment fragment,
                                                     int requestCode,
                                                     int[] grantResults) {
        // Results for other codes belong to other requests and pass through untouched.
        if (requestCode != 10) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.downloadBusPdf();
        } else {
            fragment.showStoragePermissionDialog();
        }
    }
}
