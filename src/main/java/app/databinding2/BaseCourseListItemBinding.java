/*
 * Base binding for a course list item with an image and four texts. The constructor receives the
 * views but keeps none as fields, so only the root is directly available.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseCourseListItemBinding extends ViewDataBinding {

  public BaseCourseListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView banners, TextView name, TextView type, TextView person,
      TextView time) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
