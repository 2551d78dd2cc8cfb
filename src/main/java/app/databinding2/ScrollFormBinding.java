/*
 * Base for a scrolling form binding. It has a header with a title and subtitle, four edit fields
 * in a content column, and a confirm button. It keeps only view references and the titleData
 * field, and leaves setTitleData to subclasses, which decide how the title reaches the views.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ScrollFormBinding extends ViewDataBinding {

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText firstEdit;

  @NonNull
  public final LinearLayout formContent;

  @NonNull
  public final RelativeLayout formHeader;

  @NonNull
  public final EditText fourthEdit;

  @NonNull
  public final ScrollView scrollLayout;

  @NonNull
  public final EditText secondEdit;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final EditText thirdEdit;

  @NonNull
  public final TextView title;

  /**
   * Stored by the subclass setter. This class itself never reads it.
   */
  public TitleData titleData;

  /**
   * The arguments are positional: the edits come first through fourth, then the containers, then
   * title and subtitle. Swapping two views of the same type still compiles but binds the wrong
   * view.
   */
  public ScrollFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, EditText firstEdit, EditText secondEdit,
      EditText thirdEdit, EditText fourthEdit,
      LinearLayout formContent, RelativeLayout formHeader, ScrollView scrollLayout,
      TextView title, TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.firstEdit = firstEdit;
    this.secondEdit = secondEdit;
    this.thirdEdit = thirdEdit;
    this.fourthEdit = fourthEdit;
    this.formContent = formContent;
    this.formHeader = formHeader;
    this.scrollLayout = scrollLayout;
    this.title = title;
    this.subTitle = subTitle;
  }

  public abstract void setTitleData(@Nullable TitleData titleData);
}
