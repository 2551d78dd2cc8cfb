/*
 * Base binding for a login form with a CheckBox, two EditTexts, two Buttons and three TextViews,
 * all stored as passed in. Subclasses implement setListener and keep the LoginClickHandler in
 * listener for their click bindings.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.MsgLoginFragment;

public abstract class MsgLoginBinding extends ViewDataBinding { 

    public MsgLoginBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.CheckBox cbAgreement
        , @NonNull android.widget.EditText etPhone
        , @NonNull android.widget.Button btnGetCode
        , @NonNull android.widget.EditText etSmsCode
        , @NonNull android.widget.Button btnLogin
        , @NonNull android.widget.TextView tvPrivacyPolicy
        , @NonNull android.widget.TextView tvUserAgreement
        , @NonNull android.widget.TextView tvError
    ) {
        // Each view lands in the field with the same name as its parameter. etPhone and
        // etSmsCode are both EditTexts, and btnGetCode and btnLogin are both Buttons, so a
        // subclass that swaps their argument order still compiles.
        super(bindingComponent, root, localFieldCount);
        this.cbAgreement = cbAgreement;
        this.etPhone = etPhone;
        this.btnGetCode = btnGetCode;
        this.etSmsCode = etSmsCode;
        this.btnLogin = btnLogin;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvUserAgreement = tvUserAgreement;
        this.tvError = tvError;
    } 
    @NonNull
    public final android.widget.CheckBox cbAgreement;
    @NonNull
    public final android.widget.EditText etPhone;
    @NonNull
    public final android.widget.Button btnGetCode;
    @NonNull
    public final android.widget.EditText etSmsCode;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.TextView tvPrivacyPolicy;
    @NonNull
    public final android.widget.TextView tvUserAgreement;
    @NonNull
    public final android.widget.TextView tvError;

    /**
     * Subclasses implement this to receive the click handler. listener is the nullable field
     * declared for it and stays null until it is set.
     */
    public abstract void setListener(@Nullable MsgLoginFragment.LoginClickHandler Listener);

    @Nullable 
    public MsgLoginFragment.LoginClickHandler listener;

}
