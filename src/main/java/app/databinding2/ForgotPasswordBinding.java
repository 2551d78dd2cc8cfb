/*
 * Base binding for the reset-password form (activity_forgot_password): the account, picture-code, SMS
 * code, new password and repeated password inputs, the two show-password boxes, the picture code
 * image, the get-code button and the submit button. ActivityForgotPasswordBinding keeps the title bar
 * and wires the click handler.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.ForgotPasswordActivity;
import hw.code.learningcloud.pojo.TitleData;

/**
 * Holds the form views in final fields and declares the two variables, leaving their setters to a
 * concrete subclass.
 */
public abstract class ForgotPasswordBinding extends ViewDataBinding {
    // views
    @NonNull
    public final EditText usernameEdit;
    /**
     * Each view field is assigned once from the constructor argument of the same name; the base
     * never reads these views.
     */
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText picCodeEdit;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final EditText confirmEdit;
    @NonNull
    public final AppCompatCheckBox rememberCheckBox;
    @NonNull
    public final AppCompatCheckBox showPasswordCheckBox;
    @NonNull
    public final EditText captchaEdit;
    @NonNull
    public final Button captchaButton;
    @NonNull
    public final ImageView captchaImage;
    // variables
    @Nullable
    public TitleData titleData;
    /**
     * Both variables are public and start as null; no code here assigns them, so they stay null
     * unless a subclass or a caller writes them.
     */
    @Nullable
    public ForgotPasswordActivity.ForgotPasswordClickHandler listener;

    /**
     * The caller passes the views already found in the inflated layout; the base takes them in
     * this parameter order and does no lookup itself.
     */
    public ForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText usernameEdit, EditText passwordEdit, EditText picCodeEdit, Button loginButton, EditText confirmEdit, AppCompatCheckBox rememberCheckBox, AppCompatCheckBox showPasswordCheckBox, EditText captchaEdit, Button captchaButton, ImageView captchaImage) {
        // The component, root and local field count are passed straight on to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
        this.picCodeEdit = picCodeEdit;
        this.loginButton = loginButton;
        this.confirmEdit = confirmEdit;
        this.rememberCheckBox = rememberCheckBox;
        this.showPasswordCheckBox = showPasswordCheckBox;
        this.captchaEdit = captchaEdit;
        this.captchaButton = captchaButton;
        this.captchaImage = captchaImage;
    }

    /**
     * Abstract, so how a title value reaches the views depends on the concrete subclass; null is
     * accepted.
     */
    public abstract void setTitleData(@Nullable TitleData titleData);

    /**
     * Abstract as well; the subclass decides how the handler is stored and used, and null is
     * accepted.
     */
    public abstract void setListener(@Nullable ForgotPasswordActivity.ForgotPasswordClickHandler listener);
}
