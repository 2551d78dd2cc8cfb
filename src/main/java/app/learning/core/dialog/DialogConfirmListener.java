package app.learning.core.dialog;

import android.app.Dialog;

/**
 * The positive button of a Dialogs.CommonDialogBuilder dialog; the dialog is passed so the
 * listener can close it.
 */
public interface DialogConfirmListener {
    void onConfirm(Dialog dialog);
}
