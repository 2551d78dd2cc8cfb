package app.net.callback;

import android.app.Activity;

import app.learning.core.widget.LoadingDialog;
import hw.code.HiTrainingAcademy.R;

/**
 * Showing and dismissing the request loading dialog of LoadingCallback and LoadingStringCallback;
 * nothing is shown over a finishing or destroyed activity.
 */
final class LoadingDialogs {

    private LoadingDialogs() {
    }

    static LoadingDialog show(Activity activity, LoadingDialog dialog) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return dialog;
        }
        if (dialog == null) {
            dialog = new LoadingDialog(activity, activity.getString(R.string.loading), false, null);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    static void dismiss(Activity activity, LoadingDialog dialog) {
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }
}
