/*
 * Holds a list fragment's recycler view, an empty-state layout and its SmartRefreshLayout
 * pull-to-refresh container, each captured once in the constructor as a final field. No binding
 * variables are declared, so callers use the views directly and there is nothing to set or rebind
 * here.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.view.EmptyLayout;

public abstract class FragmentEmptyRefreshListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final EmptyLayout stateLayout;
    public final SmartRefreshLayout refreshLayout;

    public FragmentEmptyRefreshListBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView,
            EmptyLayout stateLayout, SmartRefreshLayout refreshLayout) {
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.refreshLayout = refreshLayout;
    }
}
