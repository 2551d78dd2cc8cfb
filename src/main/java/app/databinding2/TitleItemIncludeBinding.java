/*
 * Holds an item layout that includes a title-bar binding, plus its icon, root layout and text
 * views. It also holds a TitleData that subclasses set through the abstract setTitle. The included
 * TitleBarBinding2 is registered as a contained binding, so the two are linked and not refreshed
 * independently.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleItemIncludeBinding extends ViewDataBinding {

    public TitleData title;
    public abstract void setTitle(TitleData title);


    public TitleItemIncludeBinding(Object bindingComponent, View root, int localFieldCount,
                                      TitleBarBinding2 includedTitle, ImageView imageIcon,
                                      LinearLayout layoutRoot, TextView textName, TextView textPrice,
                                      TextView textDesc, TextView textExtra, TextView textExtra2) {
        super(bindingComponent, root, localFieldCount);
        this.includedTitle = includedTitle;
        // Registering the child makes this binding its container, so the title bar's rebind
        // requests are routed here. It must follow the field assignment, since the field is null
        // before it.
        setContainedBinding(this.includedTitle);
        this.imageIcon = imageIcon;
        this.layoutRoot = layoutRoot;
        this.textName = textName;
        this.textPrice = textPrice;
        this.textDesc = textDesc;
        this.textExtra = textExtra;
        this.textExtra2 = textExtra2;
    }
    public final TitleBarBinding2 includedTitle;
    public final ImageView imageIcon;
    public final LinearLayout layoutRoot;
    public final TextView textName;
    public final TextView textPrice;
    public final TextView textDesc;
    public final TextView textExtra;
    public final TextView textExtra2;

}
