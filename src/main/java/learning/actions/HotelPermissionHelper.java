/*
 * Gates a hotel PDF download on external storage read and write permission.
 * openHotelWithPermission downloads at once when both are held; otherwise it parks the request in
 * the static pendingAction and has the fragment request them under code 13. The fragment's result
 * callback must pass through handleHotelPermissionResult, which runs the parked download on grant,
 * shows the storage dialog on denial, and clears pendingAction either way.
 */
package learning.actions;

import android.Manifest;

import hw.code.learningcloud.page.ToChengHotelFragment;
import hw.code.learningcloud.pojo.HotelBean;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class HotelPermissionHelper {

    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Only one request is held: a second call before the result arrives replaces the first hotel,
     * so only the latest one downloads.
     */
    public static GrantableRequest pendingAction;

    public static void openHotelWithPermission(ToChengHotelFragment fragment, HotelBean hotel) {
        if (PermissionUtils.hasSelfPermissions(fragment.getContext(), STORAGE_PERMISSIONS)) {
            fragment.downloadPdf(hotel);
        } else {
            pendingAction = new PendingHotelAction(fragment, hotel);
            fragment.requestPermissions(STORAGE_PERMISSIONS, 13);
        }
    }

    public static void handleHotelPermissionResult(ToChengHotelFragment fragment,
                                                   int requestCode,
                                                   int[] grantResults) {
        if (requestCode != 13) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingAction != null) {
                pendingAction.grant();
            }
        } else {
            fragment.showSdcardPermissionDialog();
        }

        // Cleared after every code-13 result, so a later grant cannot replay an old download.
        pendingAction = null;
    }

    public static final class PendingHotelAction implements GrantableRequest {
        /**
         * The weak reference keeps a pending download from holding the fragment. If the fragment
         * has been collected, grant() is a no-op.
         */
        public final WeakReference<ToChengHotelFragment> fragmentRef;
        public final HotelBean hotel;

        public PendingHotelAction(ToChengHotelFragment fragment, HotelBean hotel) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.hotel = hotel;
        }

        @Override
        public void grant() {
            ToChengHotelFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.downloadPdf(hotel);
        }

        @Override
        public void proceed() {
            ToChengHotelFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // Re-issues the request under the same code 13, so its result comes back through
            // handleHotelPermissionResult.
            fragment.requestPermissions(STORAGE_PERMISSIONS, 13);
        }

        /**
         * A denial is handled in handleHotelPermissionResult, so there is nothing to do here.
         */
        @Override
        public void cancel() {
        }
    }
}
