/*
 * Base binding for a course item with an image and five texts. The constructor receives these
 * views but stores none, leaving only the root directly available.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseHotCourseBinding extends ViewDataBinding {

  public BaseHotCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banners, TextView name, TextView type, TextView person,
      TextView time, TextView grade) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
