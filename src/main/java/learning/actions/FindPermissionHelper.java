/*
 * Routes a permission result to a FindFragment: a result for request code 11 starts a scan when
 * the permissions were granted and shows the fragment's permission dialog otherwise, and any other
 * code is ignored.
 */
package learning.actions;

import hw.code.learningcloud.page.FindFragment;

import permissions.dispatcher.PermissionUtils;

public final class FindPermissionHelper {

    public static void handleStoragePermissionResult(FindFragment fragment,
                                                     int requestCode,
                                                     int[] grantResults) {
        if (requestCode != 11) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            fragment.startScan();
        } else {
            fragment.showPermissionDialog();
        }
    }
}
