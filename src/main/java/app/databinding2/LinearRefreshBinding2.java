/*
 * Base binding for a layout with a LinearLayout row, a RecyclerView and a SmartRefreshLayout. It
 * only stores the three views that a subclass maps and passes in, and it declares no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LinearRefreshBinding2 extends ViewDataBinding { 

    public LinearRefreshBinding2(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.LinearLayout llSelected
        , @NonNull androidx.recyclerview.widget.RecyclerView learningRv
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refresh
    ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(bindingComponent, root, localFieldCount);
        this.llSelected = llSelected;
        this.learningRv = learningRv;
        this.refresh = refresh;
    } 
    @NonNull
    public final android.widget.LinearLayout llSelected;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView learningRv;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refresh;

}
