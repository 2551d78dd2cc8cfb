/*
 * Base binding for a class detail block. It exposes the class name, code, time and classroom texts
 * and the training config entry as fields and holds no variables. The constructor also receives a class time title view, which it does not store.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseClassDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView trainConfigEntry;

  @NonNull
  public final TextView classroomCodeText;

  @NonNull
  public final TextView classNameText;

  @NonNull
  public final TextView classCodeText;

  @NonNull
  public final TextView trainTimeText;

  /**
   * The parameter order is name, code, time, classroom, config entry, which differs from the field
   * declaration order. A subclass must follow the parameters.
   */
  public BaseClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView classTimeTitle, TextView classNameText, TextView classCodeText,
      TextView trainTimeText, TextView classroomCodeText, TextView trainConfigEntry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainConfigEntry = trainConfigEntry;
    this.classroomCodeText = classroomCodeText;
    this.classNameText = classNameText;
    this.classCodeText = classCodeText;
    this.trainTimeText = trainTimeText;
  }
}
