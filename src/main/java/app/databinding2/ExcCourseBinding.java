/*
 * Base for a course screen with three toggle filters, a search icon and edit box, a refresh layout
 * holding a RecyclerView, and an empty-state view. The constructor passes the root and field count
 * to ViewDataBinding, then keeps each view in a final field. courseCallback holds the
 * ClickHandler, and subclasses implement setCourseCallback to store it and apply it to the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.page.ExcCourseActivity;
import hw.code.learningcloud.view.EmptyLayout;

public abstract class ExcCourseBinding extends ViewDataBinding {
  // views
  public final ToggleButton toggleFirst;
  public final ToggleButton toggleSecond;
  public final ToggleButton toggleThird;
  public final RecyclerView recyclerView;
  public final EmptyLayout emptyLayout;
  public final ImageView searchIcon;
  public final EditText searchEdit;
  public final SmartRefreshLayout refreshLayout;
  // variables
  public  ExcCourseActivity.ClickHandler courseCallback;

  public ExcCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
  , ToggleButton toggleFirst
  , ToggleButton toggleSecond
  , ToggleButton toggleThird
  , RecyclerView recyclerView
  , EmptyLayout emptyLayout
  , ImageView searchIcon
  , EditText searchEdit
  , LinearLayout rootLayout
  , SmartRefreshLayout refreshLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleFirst = toggleFirst;
    this.toggleSecond = toggleSecond;
    this.toggleThird = toggleThird;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.searchIcon = searchIcon;
    this.searchEdit = searchEdit;
    this.refreshLayout = refreshLayout;
  }
  public abstract void setCourseCallback(@Nullable ExcCourseActivity.ClickHandler CourseCallback);

}
