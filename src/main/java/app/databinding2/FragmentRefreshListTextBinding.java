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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRefreshListTextBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView firstText;
    public final TextView secondText;

    public FragmentRefreshListTextBinding(Object component, View view, int localFieldCount, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView firstText, TextView secondText) {
        super(component, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
