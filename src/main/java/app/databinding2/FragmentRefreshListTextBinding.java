/*
 * Holds a refreshable list with two text views beside it. The constructor stores the recycler
 * view, the SmartRefreshLayout and both text views as final fields, and there are no binding
 * variables to rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRefreshListTextBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView textTitle;
    public final TextView tvAverage;

    public FragmentRefreshListTextBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView textTitle, TextView tvAverage) {
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textTitle = textTitle;
        this.tvAverage = tvAverage;
    }
}
