/*
 * Base binding for a list page. A subclass hands in a RecyclerView, an EmptyLayout and a
 * SmartRefreshLayout, which are kept in final fields; there are no variables and no title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FaceChildBinding extends ViewDataBinding { 

    public FaceChildBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull hw.code.learningcloud.view.EmptyLayout loadingLayout
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // The three views are stored in the order they arrive. None of them is a child binding, so
        // nothing is registered with setContainedBinding.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
    } 
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final hw.code.learningcloud.view.EmptyLayout loadingLayout;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

}
