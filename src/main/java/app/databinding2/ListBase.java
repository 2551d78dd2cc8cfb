/*
 * Base binding for a LinearLayout holding one RecyclerView (fragment_video_category): the list is
 * kept in a final field for callers; there are no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBase extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;

    public ListBase(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
