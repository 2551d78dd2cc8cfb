/*
 * Base binding for the email/phone verification step (activity_emailtwo_bind): the check result text,
 * the verification code input, the send tip text and the resend button. ActivityEmailtwoBindBinding
 * keeps the included title bar and forwards titleData to it.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jkb.vcedittext.VerificationCodeEditText;

import hw.code.learningcloud.pojo.TitleData;

public abstract class VerifyCodeBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView checkResultText;
    @NonNull
    public final VerificationCodeEditText verificationCodeInput;
    @NonNull
    public final TextView sendTipText;
    @NonNull
    public final TextView resendButton;
    // variables
    @Nullable
    public TitleData titleData;

    public VerifyCodeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView checkResultText, VerificationCodeEditText verificationCodeInput, TextView sendTipText, TextView resendButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkResultText = checkResultText;
        this.verificationCodeInput = verificationCodeInput;
        this.sendTipText = sendTipText;
        this.resendButton = resendButton;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
