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
        , @NonNull android.widget.CheckBox checkBox
        , @NonNull android.widget.EditText etLoginPhone
        , @NonNull android.widget.Button imageButton4
        , @NonNull android.widget.EditText etLoginCode
        , @NonNull android.widget.Button btnLogin
        , @NonNull android.widget.TextView tvYinsi
        , @NonNull android.widget.TextView tvXieyi
        , @NonNull android.widget.TextView textView11
    ) {
        // Each view lands in the field with the same name as its parameter. etLoginPhone and
        // etLoginCode are both EditTexts, and imageButton4 and btnLogin are both Buttons, so a
        // subclass that swaps their argument order still compiles.
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.etLoginPhone = etLoginPhone;
        this.imageButton4 = imageButton4;
        this.etLoginCode = etLoginCode;
        this.btnLogin = btnLogin;
        this.tvYinsi = tvYinsi;
        this.tvXieyi = tvXieyi;
        this.textView11 = textView11;
    } 
    @NonNull
    public final android.widget.CheckBox checkBox;
    @NonNull
    public final android.widget.EditText etLoginPhone;
    @NonNull
    public final android.widget.Button imageButton4;
    @NonNull
    public final android.widget.EditText etLoginCode;
    @NonNull
    public final android.widget.Button btnLogin;
    @NonNull
    public final android.widget.TextView tvYinsi;
    @NonNull
    public final android.widget.TextView tvXieyi;
    @NonNull
    public final android.widget.TextView textView11;

    /**
     * Subclasses implement this to receive the click handler. listener is the nullable field
     * declared for it and stays null until it is set.
     */
    public abstract void setListener(@Nullable MsgLoginFragment.LoginClickHandler Listener);

    @Nullable 
    public MsgLoginFragment.LoginClickHandler listener;

}
