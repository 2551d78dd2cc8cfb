/*
 * Wraps an AlertDialog behind a builder: the setters only store the title, message, button texts
 * and listeners, and create builds a dialog from whatever was set at that moment. Each button's
 * click handler passes the dialog itself to the app's listener interface in place of the
 * DialogInterface the platform hands over. create can be called again for a new dialog with the
 * same settings.
 */
package app.learning.core.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's confirm dialogs.
 */
public class Dialogs {

    /**
     * Builds a dialog with a title, a message and up to two buttons. Each button hands the dialog
     * to its listener; the dialog also closes after the listener returns.
     */
    public static class CommonDialogBuilder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private DialogConfirmListener positiveListener;
        private String negativeText;
        private DialogCancelListener negativeListener;

        public CommonDialogBuilder(Context context) {
            this.context = context;
        }

        public CommonDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public CommonDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public CommonDialogBuilder setPositiveButton(String text, DialogConfirmListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public CommonDialogBuilder setNegativeButton(String text, DialogCancelListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Dialog create() {
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).create();
            // A button is added only when its text was set; a listener with a null text is never
            // called, while a text with a null listener gives a button that only closes the
            // dialog.
            if (positiveText != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, which) -> {
                    if (positiveListener != null) {
                        // The captured AlertDialog, not the lambda's DialogInterface d, is what
                        // the listener receives as a Dialog.
                        positiveListener.onConfirm(dialog);
                    }
                });
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (d, which) -> {
                    if (negativeListener != null) {
                        negativeListener.onCancel(dialog);
                    }
                });
            }
            // The dialog is returned without being shown; the caller calls show().
            return dialog;
        }
    }
}
