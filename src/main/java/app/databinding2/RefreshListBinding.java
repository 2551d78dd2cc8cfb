/*
 * Declares the abstract data-binding base for a list inside a SmartRefreshLayout, exposing the
 * RecyclerView as the final field list, set once after ViewDataBinding's setup.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

    public final RecyclerView list;

    public RefreshListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView list, SmartRefreshLayout refreshList) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

}
