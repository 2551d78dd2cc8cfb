/*
 * Abstract data-binding holder whose constructor takes twelve views, an image, a layout and ten
 * text views. It stores none of them, so subclasses reach views only through the root.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {
  public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout layoutRoot, TextView first, TextView second, TextView third,
      TextView fourth, TextView fifth, TextView sixth, TextView introduction,
      TextView rules, TextView state, TextView button) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
