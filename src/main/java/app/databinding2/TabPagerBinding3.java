/*
 * Base for a screen with a nested title bar binding, a tab strip and a view pager. It keeps those
 * views plus titleData, and leaves setTitleData to subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TabPagerBinding3 extends ViewDataBinding {

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBarBinding2 titleBar;

  @NonNull
  public final ViewPager pager;

  public TitleData titleData;

  public TabPagerBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding2 titleBar, TabLayout tabLayout, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Registers titleBar as a contained binding, so its rebinds are scheduled through this
    // binding.
    setContainedBinding(this.titleBar);
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  public abstract void setTitleData(@Nullable TitleData titleData);
}
