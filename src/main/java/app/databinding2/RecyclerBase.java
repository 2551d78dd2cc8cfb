/*
 * Base binding for a layout whose root is the list itself (fragment_payorder_child): the RecyclerView
 * is kept in a final field for callers; there are no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBase extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView list;

    public RecyclerBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }
}
