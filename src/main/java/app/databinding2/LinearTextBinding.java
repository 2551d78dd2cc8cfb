/*
 * Abstract data-binding holder taking a layout and three text views. None of them are stored; only
 * the base ViewDataBinding state is set up.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {
  public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, TextView text1, TextView text2, TextView text3) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
