/*
 * Base binding for the second title bar (layout_default_titlebar2): the back icon, the share icon
 * and the title text, plus the TitleData that LayoutDefaultTitlebar2Binding binds into them.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleBarBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView textTitle;
    // variables
    @Nullable
    public TitleData title;

    public TitleBarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageBack, ImageView shareIcon, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.shareIcon = shareIcon;
        this.textTitle = textTitle;
    }
}
