/*
 * Abstract data-binding holder for a labelled input row. It stores an EditText between left and
 * right text views and exposes a title model that a subclass fills through setTitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleEditBinding extends ViewDataBinding {
  public final EditText inputEdit;

  public final TextView leftText;

  public final TextView rightText;

  /**
   * Title model for the row; written only by a subclass's setTitle.
   */
  public TitleData title;

  public TitleEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputEdit, TextView leftText, TextView rightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEdit = inputEdit;
    this.leftText = leftText;
    this.rightText = rightText;
  }

  /**
   * Implementations assign title.
   */
  public abstract void setTitle(TitleData title);
}
