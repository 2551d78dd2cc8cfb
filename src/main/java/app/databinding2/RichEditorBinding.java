/*
 * Abstract data-binding holder for a rich-text editor screen. It embeds a TitleBarBinding2 as an
 * included binding and keeps the editor, two icons and a title text view. A subclass supplies the
 * title model through setTitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextEditor;

public abstract class RichEditorBinding extends ViewDataBinding {
  public final RichTextEditor editor;

  /**
   * Binding of the included title bar layout, kept so its views can be reached through this
   * holder.
   */
  public final TitleBarBinding2 titleBar;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  public final TextView textTitle;

  public TitleData title;

  /**
   * iconExtra, iconLayout and viewLine are not stored. titleBar is passed to setContainedBinding() right after it is
   * assigned, before the icon fields are set.
   */
  public RichEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RichTextEditor editor, TitleBarBinding2 titleBar, ImageView iconExtra, ImageView iconFirst,
      ImageView iconSecond, LinearLayout iconLayout, TextView textTitle,
      View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editor = editor;
    this.titleBar = titleBar;
    // Registers the included binding as a child, so ViewDataBinding runs its pending bindings
    // together with this one.
    setContainedBinding(this.titleBar);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.textTitle = textTitle;
  }

  /**
   * Implementations assign the title model.
   */
  public abstract void setTitle(TitleData title);
}
