/*
 * Abstract binding for the settings screen. It keeps a RadioGroup, three RadioButtons, a TextView
 * and a submit Button as final fields. It also holds two @Bindable values, a
 * SettingActivity.ClickHandler and a TitleData, each supplied through its own abstract setter.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.page.activity.SettingActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class SettingBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton radioFirst;
    @NonNull
    public final TextView textView;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RadioButton radioSecond;
    @NonNull
    public final Button buttonSubmit;
    @NonNull
    public final RadioButton radioThird;
    @Bindable
    public SettingActivity.ClickHandler mSettingItem;
    @Bindable
    public TitleData mTitleData;

    /**
     * Parameters are positional and mix types (radioFirst, textView, radioGroup, radioSecond,
     * buttonSubmit, textBase, grayLine, radioThird), so the third radio button comes last. Fields
     * are copied from the same-named parameters.
     */
    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton radioFirst, TextView textView, RadioGroup radioGroup, RadioButton radioSecond
        , Button buttonSubmit, TextView textBase, ImageView grayLine, RadioButton radioThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioFirst = radioFirst;
        this.textView = textView;
        this.radioGroup = radioGroup;
        this.radioSecond = radioSecond;
        this.buttonSubmit = buttonSubmit;
        this.radioThird = radioThird;
    }

    /**
     * Declared nullable, so implementations must accept a null handler.
     */
    public abstract void setSettingItem(@Nullable SettingActivity.ClickHandler SettingItem);

    public abstract void setTitleData(@Nullable TitleData TitleData);
}
