/*
 * Base binding for an icon-plus-text layout. It stores the ImageView and the TextView it receives
 * and leaves setTitleData to subclasses, with titleData as the field for the value.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ImageTextBinding4 extends ViewDataBinding { 

    public ImageTextBinding4(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.ImageView ivIcon
        , @NonNull android.widget.TextView tvText
    ) {
        // Both views are stored as given. Their types differ, so swapping the arguments would not
        // compile.
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;
        this.tvText = tvText;
    } 
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvText;

    public abstract void setTitleData(@Nullable TitleData titleData);

    @Nullable 
    public TitleData titleData;

}
