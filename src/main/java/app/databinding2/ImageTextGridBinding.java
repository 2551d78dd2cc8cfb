/*
 * Base binding for a layout with two ImageViews and three TextViews. The constructor takes them
 * but hands only the component, the root and the field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextGridBinding extends ViewDataBinding { 

    public ImageTextGridBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.ImageView imagf
        , @NonNull android.widget.ImageView imagz
        , @NonNull android.widget.TextView textf
        , @NonNull android.widget.TextView textz
        , @NonNull android.widget.TextView textnb
    ) {
        super(bindingComponent, root, localFieldCount);
    } 

}
