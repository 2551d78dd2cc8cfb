/*
 * Holds a refreshable list. The constructor stores a recycler view and its SmartRefreshLayout
 * container in final fields, and with no binding variables these view references are all it
 * offers.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRefreshListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentRefreshListBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
