/*
 * Abstract binding for the email registration screen. It holds final references to the form's edit
 * texts, check boxes, images, layouts, button and text views. It also holds two @Bindable values,
 * a TitleData and an EmailRegisterActivity.RegisterHandler, which any concrete subclass must
 * accept through the two abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.sso.EmailRegisterActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class EmailRegisterBinding extends ViewDataBinding {

    @NonNull
    public final EditText etEmail;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final AppCompatCheckBox cbPasswordVisible;
    @NonNull
    public final AppCompatCheckBox cbConfirmPasswordVisible;
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final LinearLayout layoutRegister;
    @NonNull
    public final ConstraintLayout layoutActivateSent;
    @NonNull
    public final Button btnRegister;
    @NonNull
    public final TextView tvError;
    @NonNull
    public final TextView tvUserAgreement;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView ivImageCode;
    @Bindable
    public TitleData titleData;
    @Bindable
    public EmailRegisterActivity.RegisterHandler registerCallback;

    /**
     * Views arrive in a fixed positional order that does not follow the field order (editBase,
     * etEmail, imageFirst, editOther, etPassword, and so on), so callers must match it exactly.
     * Each field is then taken from the parameter of the same name.
     */
    public EmailRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editBase, EditText etEmail, ImageView imageFirst, ImageView editOther
        , EditText etPassword, AppCompatCheckBox cbPasswordVisible, AppCompatCheckBox cbConfirmPasswordVisible, EditText etConfirmPassword
        , LinearLayout layoutRegister, ConstraintLayout layoutActivateSent, Button btnRegister, TextView textBase
        , TextView tvError, AppCompatCheckBox checkBase, TextView tvUserAgreement, TextView tvPrivacyPolicy
        , TextView titleText, ImageView ivImageCode) {
        // The parent constructor runs before any view field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etEmail = etEmail;
        this.imageFirst = imageFirst;
        this.etPassword = etPassword;
        this.cbPasswordVisible = cbPasswordVisible;
        this.cbConfirmPasswordVisible = cbConfirmPasswordVisible;
        this.etConfirmPassword = etConfirmPassword;
        this.layoutRegister = layoutRegister;
        this.layoutActivateSent = layoutActivateSent;
        this.btnRegister = btnRegister;
        this.tvError = tvError;
        this.tvUserAgreement = tvUserAgreement;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.titleText = titleText;
        this.ivImageCode = ivImageCode;
    }

    public abstract void setRegisterCallback(@Nullable EmailRegisterActivity.RegisterHandler RegisterCallback);

    /**
     * The parameter is nullable, so implementations must handle a missing title.
     */
    public abstract void setTitleData(@Nullable TitleData TitleData);
}
