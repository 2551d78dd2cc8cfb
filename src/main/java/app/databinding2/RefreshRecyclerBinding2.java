/*
 * Base for a refreshable list screen binding. It holds the recycler view, the refresh layout and a
 * nested title bar binding, and leaves setTitleData to subclasses. ActivityCepingRecordListBinding
 * is the subclass that stores titleData and forwards it to titleBar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.EmptyLayout;

public abstract class RefreshRecyclerBinding2 extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBarBinding2 titleBar;

  /**
   * Written by the subclass setter, which also marks it dirty. Assigning it directly skips the
   * rebind.
   */
  public TitleData titleData;

  public RefreshRecyclerBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EmptyLayout idFaceEmptyLayout, TitleBarBinding2 titleBar,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
    // Registers titleBar as a contained binding, so a rebind the title bar requests is routed
    // through this binding.
    setContainedBinding(this.titleBar);
    this.refreshLayout = refreshLayout;
  }

  public abstract void setTitleData(@Nullable TitleData titleData);
}
