/*
 * Abstract binding for a pull-to-refresh list. It keeps a SmartRefreshLayout, a RecyclerView and
 * an EmptyLayout as final fields set once in the constructor, and it declares no bindable
 * variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.view.EmptyLayout;

public abstract class RefreshListBinding4 extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmptyLayout stateLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Argument order is the recycler view, then the empty layout, then the refresh layout.
     */
    public RefreshListBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView, EmptyLayout stateLayout, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.refreshLayout = refreshLayout;
    }

}
