/*
 * Base for a course screen with three toggle filters, a search icon and edit box, a refresh layout
 * holding a RecyclerView, and an empty-state view. The constructor passes the root and field count
 * to ViewDataBinding, then keeps each view in a final field. mCourseCallback holds the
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.page.ExcCourseActivity;
import hw.code.learningcloud.view.EmptyLayout;

public abstract class ExcCourseBinding extends ViewDataBinding {
  // views
  public final ToggleButton tvSubCategory;
  public final ToggleButton tvCategory;
  public final ToggleButton tvTrainType;
  public final RecyclerView recyclerView;
  public final EmptyLayout statusLayout;
  public final ImageView commonTitleBackIv;
  public final EditText courseSearchEt;
  public final SmartRefreshLayout refreshLayout;
  // variables
  public  ExcCourseActivity.ClickHandler mCourseCallback;

  public ExcCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
  , ToggleButton tvSubCategory
  , ToggleButton tvCategory
  , ToggleButton tvTrainType
  , RecyclerView recyclerView
  , EmptyLayout statusLayout
  , ImageView commonTitleBackIv
  , EditText courseSearchEt
  , LinearLayout rootLayout
  , SmartRefreshLayout refreshLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSubCategory = tvSubCategory;
    this.tvCategory = tvCategory;
    this.tvTrainType = tvTrainType;
    this.recyclerView = recyclerView;
    this.statusLayout = statusLayout;
    this.commonTitleBackIv = commonTitleBackIv;
    this.courseSearchEt = courseSearchEt;
    this.refreshLayout = refreshLayout;
  }
  public abstract void setCourseCallback(@Nullable ExcCourseActivity.ClickHandler CourseCallback);

}
