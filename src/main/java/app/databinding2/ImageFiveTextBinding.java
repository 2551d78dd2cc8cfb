/*
 * Base binding for a layout with one image and five count texts. The constructor receives the
 * views but stores none, so they are reached only through the root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageFiveTextBinding extends ViewDataBinding {

  public ImageFiveTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banners, TextView count1, TextView count2, TextView count3, TextView count4,
      TextView count5) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
