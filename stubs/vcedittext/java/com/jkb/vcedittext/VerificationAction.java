// Stand-in for VerificationCodeEditText's VerificationAction (com.jkb.vcedittext): the callback
// interface of the verification-code input.
package com.jkb.vcedittext;

public interface VerificationAction {

    interface OnVerificationCodeChangedListener {
        /** The code text changed (same arguments as TextWatcher.onTextChanged). */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** All figures of the code have been entered. */
        void onInputCompleted(CharSequence s);
    }
}
