/*
 * Abstract binding for a refreshable list that keeps a RecyclerView and a SmartRefreshLayout as
 * public final fields, each set once in the constructor after the ViewDataBinding super call.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RefreshListBaseBinding extends ViewDataBinding{
	
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
public RefreshListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
}
}
