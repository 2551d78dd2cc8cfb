/*
 * Base binding for a layout with three count texts and two titles. The constructor receives the
 * views but stores none of them, so they are reached only through the root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsTextBinding extends ViewDataBinding {

  public StatsTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView count1, TextView count2, TextView count3, TextView title1,
      TextView title2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
