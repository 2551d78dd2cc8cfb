/*
 * Base binding for a list screen with an empty-state view, a refresh layout and a recycler view,
 * all kept as fields. It declares no variables.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.view.EmptyLayout;

public abstract class EmptyRefreshBinding3 extends ViewDataBinding {

  @NonNull
  public final EmptyLayout idFaceEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The argument order is empty layout, refresh layout, recycler view, which differs from the
   * field order. A subclass must follow this parameter list.
   */
  public EmptyRefreshBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyLayout idFaceEmptyLayout, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idFaceEmptyLayout = idFaceEmptyLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
