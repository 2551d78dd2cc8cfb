/*
 * Base for a stat item with three text views and a plain view. The constructor forwards only the
 * binding component, root and field count to ViewDataBinding and keeps no views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStatBinding extends ViewDataBinding {

    public ItemStatBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView textTitle, TextView textCount, TextView textExtra,
                              View viewExtra) {
        super(bindingComponent, root, localFieldCount);

    }
}
