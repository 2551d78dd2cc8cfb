/*
 * Handles a permission result with request code 6 for the user-info screen: it opens the gallery
 * on a full grant, shows the dialog otherwise, and ignores other codes.
 */
package app.activity.callbacks;

import hw.code.learningcloud.page.activity.UserInfoActivity;

import permissions.dispatcher.PermissionUtils;

public final class UserInfoPermissions {

    public static void onStoragePermissionResult(UserInfoActivity activity, int requestCode, int[] grantResults) {
        if (requestCode == 6) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                activity.openGallery();
            } else {
                activity.showPermissionDialog();
            }
        }
    }
}
