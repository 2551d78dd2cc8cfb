/*
 * Abstract data-binding holder for a pull-to-refresh list that has an empty-state view. It keeps
 * the RecyclerView, the EmptyLayout and the SmartRefreshLayout, and exposes a title model filled
 * through setTitle.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.EmptyLayout;

public abstract class EmptyRefreshBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final EmptyLayout emptyLayout;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Title model shown by the layout; a subclass writes it through setTitle.
   */
  public TitleData title;

  /**
   * Each of the three views is stored under the same name it has as an argument.
   */
  public EmptyRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EmptyLayout emptyLayout, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setTitle(TitleData title);
}
