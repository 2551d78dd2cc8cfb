/*
 * Base binding for a close-icon-plus-title layout. Its constructor forwards only the component,
 * the root and the field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTitleBinding2 extends ViewDataBinding { 

    public ImageTitleBinding2(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.ImageView ivClose
        , @NonNull android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
    } 

}
