package app.learning.core.dialog;

import android.app.Dialog;

/**
 * The negative button of a Dialogs.CommonDialogBuilder dialog; the dialog is passed so the
 * listener can close it.
 */
public interface DialogCancelListener {
    void onCancel(Dialog dialog);
}
