/*
 * Base binding for a class detail block. It exposes five course texts as fields and holds no
 * variables. The constructor also receives a class time title view, which it does not store.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseClassDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final TextView courseLead;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final TextView courseTime;

  /**
   * The parameter order is name, teacher, time, lead, count, which differs from the field
   * declaration order. A subclass must follow the parameters.
   */
  public BaseClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classTimeTitle, TextView courseName, TextView courseTeacher,
      TextView courseTime, TextView courseLead, TextView courseCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCount = courseCount;
    this.courseLead = courseLead;
    this.courseName = courseName;
    this.courseTeacher = courseTeacher;
    this.courseTime = courseTime;
  }
}
