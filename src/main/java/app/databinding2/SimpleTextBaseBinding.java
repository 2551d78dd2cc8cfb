/*
 * Base binding for a pager item whose root is a single text view (view_pager_item); the text view is
 * kept in a final field and there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView textItem;

    public SimpleTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textItem = textItem;
    }
}
