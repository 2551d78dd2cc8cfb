/*
 * Base binding for a linear container holding a refresh layout and a recycler view. It keeps the
 * three views as fields and declares no variables, so there is nothing to rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LinearRefreshBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The arguments are positional: container, recycler view, refresh layout.
   */
  public LinearRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linear, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linear = linear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
