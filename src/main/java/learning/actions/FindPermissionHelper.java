package learning.actions;

import hw.code.learningcloud.page.FindFragment;

import k.a.b_2;

public final class FindPermissionHelper {

    public static void handleStoragePermissionResult(FindFragment fragment,
                                                     int requestCode,
                                                     int[] grantResults) {
        // Only request code 11 is handled. Other codes return without starting a scan or showing
        // the dialog.
        if (requestCode != 11) {
            return;
        }

        if (b_2.a(grantResults)) {
            fragment.startScan();
        } else {
            fragment.showPermissionDialog();
        }
    }
}
