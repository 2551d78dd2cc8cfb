/*
 * Shows an order invoice only once external storage read and write permission is held.
 * payWithStoragePermission calls showInvoice at once when both are granted; otherwise it stores
 * the order id and pay type in the static pendingAction and requests the permissions under code
 * 12. handlePayPermissionResult, fed by the fragment's result callback, replays that stored call
 * on grant, shows the permission dialog on denial, and then clears pendingAction.
 */
package learning.actions;

import android.Manifest;

import hw.code.learningcloud.page.PayOrderFragment;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

public final class PayOrderPermissionHelper {

    public static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * A single slot: a second payment started before the result arrives overwrites the first order
     * id and pay type.
     */
    public static GrantableRequest pendingAction;

    public static void payWithStoragePermission(PayOrderFragment fragment, String orderId, String payType) {
        if (PermissionUtils.hasSelfPermissions(fragment.getContext(), STORAGE_PERMISSIONS)) {
            fragment.showInvoice(orderId, payType);
        } else {
            pendingAction = new PendingPayAction(fragment, orderId, payType);
            fragment.requestPermissions(STORAGE_PERMISSIONS, 12);
        }
    }


    public static void handlePayPermissionResult(PayOrderFragment fragment,
                                                 int requestCode,
                                                 int[] grantResults) {
        if (requestCode != 12) {
            return;
        }

        if (PermissionUtils.verifyPermissions(grantResults)) {
            if (pendingAction != null) {
                pendingAction.grant();
            }
        } else {
            fragment.showPermissionDialog();
        }

        // Cleared for every code-12 result, granted or denied, so a later grant cannot show a
        // stale invoice.
        pendingAction = null;
    }

    public static final class PendingPayAction implements GrantableRequest {
        /**
         * The weak reference keeps a pending payment from holding a destroyed fragment. If the
         * fragment has been collected, grant() does nothing.
         */
        public final WeakReference<PayOrderFragment> fragmentRef;
        public final String orderId;
        public final String payType;

        public PendingPayAction(PayOrderFragment fragment, String orderId, String payType) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.orderId = orderId;
            this.payType = payType;
        }

        @Override
        public void grant() {
            PayOrderFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.showInvoice(orderId, payType);
        }

        @Override
        public void proceed() {
            PayOrderFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.requestPermissions(STORAGE_PERMISSIONS, 12);
        }

        /**
         * Unlike the hotel helper, cancel here shows the permission dialog, the same as a denied
         * result.
         */
        @Override
        public void cancel() {
            PayOrderFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            fragment.showPermissionDialog();
        }
    }
}
