/*
 * Base binding for a teacher info row with seven texts and a divider view. The constructor
 * receives all eight views but keeps none as fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTeacherInfoBinding extends ViewDataBinding {

  public BaseTeacherInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView workingTime, TextView workingDate, TextView workingWeek,
      TextView name, TextView major, TextView count, TextView customerEval,
      View line) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
