/*
 * Abstract data-binding holder for a form with two input fields, each paired with a label. All
 * four constructor views are stored in fields, and a title model is exposed for a subclass to
 * fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class DoubleEditBinding extends ViewDataBinding {
  public final EditText firstInput;

  public final EditText secondInput;

  public final TextView firstText;

  public final TextView secondText;

  /**
   * Title model for the form; it is set only through setTitle in a subclass and is not read in
   * this class.
   */
  public TitleData title;

  public DoubleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText firstInput, EditText secondInput, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  /**
   * Implementations set the title field and trigger whatever rebind they need.
   */
  public abstract void setTitle(TitleData title);
}
