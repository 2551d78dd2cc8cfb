/*
 * List-item holder built from an image and four text views. It exposes no view fields; its
 * constructor forwards the component, root view and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemIconFourTextBinding extends ViewDataBinding {
    public ItemIconFourTextBinding(Object component, View view, int localFieldCount, ImageView view1, TextView view2,
            TextView view3, TextView view4, TextView view5) {
        super(component, view, localFieldCount);
    }
}
