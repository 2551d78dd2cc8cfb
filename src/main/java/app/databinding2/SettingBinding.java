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
    public final RadioButton autoRb;
    @NonNull
    public final TextView cacheSizeText;
    @NonNull
    public final RadioGroup languageGroup;
    @NonNull
    public final RadioButton enRb;
    @NonNull
    public final Button logoutView;
    @NonNull
    public final RadioButton zhRb;
    @Bindable
    public SettingActivity.ClickHandler eventHandler;
    @Bindable
    public TitleData titleData;

    /**
     * Parameters are positional and mix types (autoRb, cacheSizeText, languageGroup, enRb,
     * logoutView, textBase, grayLine, zhRb), so the third radio button comes last. Fields
     * are copied from the same-named parameters.
     */
    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton autoRb, TextView cacheSizeText, RadioGroup languageGroup, RadioButton enRb
        , Button logoutView, TextView textBase, ImageView grayLine, RadioButton zhRb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoRb = autoRb;
        this.cacheSizeText = cacheSizeText;
        this.languageGroup = languageGroup;
        this.enRb = enRb;
        this.logoutView = logoutView;
        this.zhRb = zhRb;
    }

    /**
     * Declared nullable, so implementations must accept a null handler.
     */
    public abstract void setSettingItem(@Nullable SettingActivity.ClickHandler SettingItem);

    public abstract void setTitleData(@Nullable TitleData TitleData);
}
