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
  public final TextView confirmButton;
  // data
  public TitleData mTitleData;

  public BindSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
  , TextView confirmButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
  }
  public abstract void setTitleData(@Nullable TitleData titleData);

}
