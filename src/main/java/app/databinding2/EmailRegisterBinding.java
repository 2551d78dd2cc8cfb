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
    public final EditText editFirst;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final EditText editSecond;
    @NonNull
    public final AppCompatCheckBox checkFirst;
    @NonNull
    public final AppCompatCheckBox checkSecond;
    @NonNull
    public final EditText editThird;
    @NonNull
    public final LinearLayout layoutForm;
    @NonNull
    public final ConstraintLayout layoutConstraint;
    @NonNull
    public final Button buttonPrimary;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final TextView textFourth;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final ImageView imageSecond;
    @Bindable
    public TitleData mTitleData;
    @Bindable
    public EmailRegisterActivity.RegisterHandler mRegisterCallback;

    /**
     * Views arrive in a fixed positional order that does not follow the field order (editBase,
     * editFirst, imageFirst, editOther, editSecond, and so on), so callers must match it exactly.
     * Each field is then taken from the parameter of the same name.
     */
    public EmailRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editBase, EditText editFirst, ImageView imageFirst, ImageView editOther
        , EditText editSecond, AppCompatCheckBox checkFirst, AppCompatCheckBox checkSecond, EditText editThird
        , LinearLayout layoutForm, ConstraintLayout layoutConstraint, Button buttonPrimary, TextView textBase
        , TextView textThird, AppCompatCheckBox checkBase, TextView textFourth, TextView textFirst
        , TextView textSecond, ImageView imageSecond) {
        // The parent constructor runs before any view field below is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.editFirst = editFirst;
        this.imageFirst = imageFirst;
        this.editSecond = editSecond;
        this.checkFirst = checkFirst;
        this.checkSecond = checkSecond;
        this.editThird = editThird;
        this.layoutForm = layoutForm;
        this.layoutConstraint = layoutConstraint;
        this.buttonPrimary = buttonPrimary;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.imageSecond = imageSecond;
    }

    public abstract void setRegisterCallback(@Nullable EmailRegisterActivity.RegisterHandler RegisterCallback);

    /**
     * The parameter is nullable, so implementations must handle a missing title.
     */
    public abstract void setTitleData(@Nullable TitleData TitleData);
}
