/*
 * Base binding for a class time row with three texts and a divider view. The constructor receives
 * them but stores none.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseClassTimeItemBinding extends ViewDataBinding {

  public BaseClassTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classBeginTime, TextView classDate, TextView classWeek, View line) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
