/*
 * Declares an abstract data-binding base for a title-and-content row with a right arrow; the
 * constructor only forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTwoTextBinding extends ViewDataBinding {

    public ImageTwoTextBinding(Object bindingComponent, View root, int localFieldCount, ImageView rightArrow, TextView title, TextView content) {
        super(bindingComponent, root, localFieldCount);
    }

}
