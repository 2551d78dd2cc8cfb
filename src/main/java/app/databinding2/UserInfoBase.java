/*
 * Base binding for the personal information screen (activity_user_info): the portrait and its arrow,
 * the account row, the account, user-name, email, name, nickname, phone and password texts with their
 * arrows and verification marks, and the header name. The subclass keeps the included title bar and
 * the four clickable rows, and binds userData and clickHandler.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.activity.UserInfoActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UserData;

/**
 * Abstract: keeps the eighteen view references and three variable fields, and leaves the setters
 * to the subclass.
 */
public abstract class UserInfoBase extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView portraitImage;
    @NonNull
    public final ImageView portraitArrow;
    /**
     * The only RelativeLayout among these views; like mUserNameView and mNickNameView it keeps an
     * m prefix although it is a public final field.
     */
    @NonNull
    public final RelativeLayout mAccountView;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView mUserNameView;
    @NonNull
    public final TextView emailText;
    @NonNull
    public final ImageView emailArrow;
    /**
     * The three verified texts are separate views from the value texts, so each row's value and
     * its mark can be set on their own.
     */
    @NonNull
    public final TextView emailVerifiedText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView nameArrow;
    @NonNull
    public final TextView mNickNameView;
    @NonNull
    public final TextView mobileText;
    @NonNull
    public final ImageView mobileArrow;
    @NonNull
    public final TextView mobileVerifiedText;
    @NonNull
    public final TextView passwordText;
    @NonNull
    public final ImageView passwordArrow;
    @NonNull
    public final TextView passwordVerifiedText;
    @NonNull
    public final TextView headerNameText;
    // variables
    @Nullable
    public TitleData titleData;
    /**
     * Its type is nested in UserInfoActivity, so this binding can only take handlers of that
     * activity's type.
     */
    @Nullable
    public UserInfoActivity.ClickHandler clickHandler;
    @Nullable
    public UserData userData;

    /**
     * Eighteen views are taken by position, and runs of the same type, such as the TextViews,
     * would compile if swapped, so argument order must match the layout.
     */
    public UserInfoBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView portraitImage, ImageView portraitArrow, RelativeLayout mAccountView, TextView accountText, TextView mUserNameView, TextView emailText, ImageView emailArrow, TextView emailVerifiedText, TextView nameText, ImageView nameArrow, TextView mNickNameView, TextView mobileText, ImageView mobileArrow, TextView mobileVerifiedText, TextView passwordText, ImageView passwordArrow, TextView passwordVerifiedText, TextView headerNameText) {
        // The super call must come first in Java, and the field count is passed on unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.portraitImage = portraitImage;
        this.portraitArrow = portraitArrow;
        this.mAccountView = mAccountView;
        this.accountText = accountText;
        this.mUserNameView = mUserNameView;
        this.emailText = emailText;
        this.emailArrow = emailArrow;
        this.emailVerifiedText = emailVerifiedText;
        this.nameText = nameText;
        this.nameArrow = nameArrow;
        this.mNickNameView = mNickNameView;
        this.mobileText = mobileText;
        this.mobileArrow = mobileArrow;
        this.mobileVerifiedText = mobileVerifiedText;
        this.passwordText = passwordText;
        this.passwordArrow = passwordArrow;
        this.passwordVerifiedText = passwordVerifiedText;
        this.headerNameText = headerNameText;
    }

    /**
     * Each setter is abstract, so what happens to the views when a value arrives is decided by the
     * subclass; the public fields only hold the values.
     */
    public abstract void setTitleData(@Nullable TitleData titleData);

    public abstract void setClickHandler(@Nullable UserInfoActivity.ClickHandler clickHandler);

    /**
     * Null is allowed by the annotation, and how a null user is shown is up to the subclass.
     */
    public abstract void setUserData(@Nullable UserData userData);
}
