/*
 * Declares an abstract data-binding base for an image-and-title row; the constructor only forwards
 * the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {

    public ImageTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView leftImg, TextView title) {
        super(bindingComponent, root, localFieldCount);
    }

}
