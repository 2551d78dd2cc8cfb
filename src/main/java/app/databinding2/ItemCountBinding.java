/*
 * Base for a count item with three text views. The constructor forwards only the binding
 * component, root and field count to ViewDataBinding and keeps none of them.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCountBinding extends ViewDataBinding {
    public ItemCountBinding(Object bindingComponent, View root, int localFieldCount,
                               TextView textTitle, TextView textCount, TextView textExtra) {
        super(bindingComponent, root, localFieldCount);

    }
}
