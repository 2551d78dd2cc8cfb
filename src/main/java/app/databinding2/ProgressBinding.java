/*
 * Abstract data-binding holder taking a ProgressBar and two text views. It stores none of them, so
 * only the base binding state exists.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {
  public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, TextView textFirst, TextView textSecond) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
