/*
 * Declares the base for a binding with one title text view and a TitleData value. Subclasses
 * supply setTitleData, which decides how the title reaches the view. The constructor passes the
 * root and local field count to ViewDataBinding and then stores the view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class BindSuccessBinding extends ViewDataBinding {
  // views
  public final TextView titleView;
  // data
  public TitleData titleData;

  public BindSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
  , TextView titleView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }
  public abstract void setTitleData(@Nullable TitleData titleData);

}
