/*
 * Base for a list item with an image and two text views. The constructor only forwards the binding
 * component, root and field count to ViewDataBinding and stores none of the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {

    public ItemTextBinding(Object bindingComponent, View root, int localFieldCount,
                              ImageView imageExtra, TextView textExtra1, TextView textDesc) {
        super(bindingComponent, root, localFieldCount);

    }
}
