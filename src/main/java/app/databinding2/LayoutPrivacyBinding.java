/*
 * Base binding for the privacy consent dialog (layout_privacy): the agree button, the TermsWebView
 * with the policy text and the disagree button. LayoutPrivacyBinding2 routes the two button clicks to
 * the PrivacyClickHandler held in mHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.dialog.PrivacyDialog;
import hw.code.learningcloud.view.TermsWebView;

public abstract class LayoutPrivacyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final Button btnAgree;
    @NonNull
    public final TermsWebView contentWebView;
    @NonNull
    public final Button btnDisagree;
    // variables
    @Nullable
    public PrivacyDialog.PrivacyClickHandler mHandler;

    public LayoutPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnAgree, TermsWebView contentWebView, Button btnDisagree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAgree = btnAgree;
        this.contentWebView = contentWebView;
        this.btnDisagree = btnDisagree;
    }

    public abstract void setHandler(@Nullable PrivacyDialog.PrivacyClickHandler handler);
}
