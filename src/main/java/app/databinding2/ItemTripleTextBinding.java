/*
 * List-item holder built from three text views. It exposes no view fields and forwards the
 * component, root view and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTripleTextBinding extends ViewDataBinding {
    public ItemTripleTextBinding(Object component, View view, int localFieldCount, TextView view1, TextView view2,
            TextView view3) {
        super(component, view, localFieldCount);
    }
}
