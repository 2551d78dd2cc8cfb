/*
 * List-item holder for a single image. It exposes no view field and forwards the component, root
 * view and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemImageBinding extends ViewDataBinding {
    public ItemImageBinding(Object component, View view, int localFieldCount, ImageView view1) {
        super(component, view, localFieldCount);
    }
}
