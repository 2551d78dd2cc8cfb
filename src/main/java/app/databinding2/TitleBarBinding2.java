/*
 * Holds a title bar made of an icon, a ConstraintLayout root, a name text and a divider view, plus
 * a TitleData set through the abstract setTitle. TitleItemIncludeBinding takes an instance of this
 * class as an included binding and registers it as contained.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleBarBinding2 extends ViewDataBinding {

    /**
     * Null until setTitle runs in a concrete binding or the field is assigned directly.
     */
    public TitleData title;
    public abstract void setTitle(TitleData title);


    public TitleBarBinding2(Object bindingComponent, View root, int localFieldCount,
                               ImageView backIcon, ConstraintLayout titleBar,
                               TextView textName, View dividerView, TextView rightText) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.titleBar = titleBar;
        this.textName = textName;
        this.dividerView = dividerView;
        this.rightText = rightText;
    }
    public final ImageView backIcon;
    public final ConstraintLayout titleBar;
    public final TextView textName;
    public final View dividerView;
    public final TextView rightText;

}
