/*
 * Abstract data-binding holder for a rich-text viewing screen. It embeds a TitleBarBinding2 as a
 * contained binding and keeps eleven of the constructor's fifteen views. Several fields are
 * renamed from their arguments, and a subclass fills the title model through setTitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextView;

public abstract class RichTextBinding extends ViewDataBinding {
  public final TitleBarBinding2 titleBar;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final LinearLayout layoutLeft;

  public final LinearLayout layoutMiddle;

  public final LinearLayout layoutRight;

  public final LinearLayout layoutBottom;

  public final TextView textTop;

  public final TextView textBottom;

  public final RichTextView richText;

  public final TextView textExtra;

  public TitleData title;

  /**
   * imgTag, imgVoice, tvTag and button2 are dropped. tagsLayout becomes layoutBottom, tvSession
   * becomes textTop, button becomes textBottom and textFormat becomes textExtra.
   */
  public RichTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding2 titleBar, ImageView imageLeft, ImageView imgTag, ImageView imageRight,
      ImageView imgVoice, LinearLayout layoutLeft, LinearLayout layoutMiddle,
      LinearLayout layoutRight, LinearLayout tagsLayout, TextView tvSession, TextView tvTag,
      TextView button, RichTextView richText, TextView textFormat, TextView button2) {
    super(_bindingComponent, _root, _localFieldCount);
    // titleBar is assigned before it is passed to setContainedBinding(), so it never receives the unset field.
    this.titleBar = titleBar;
    // Makes ViewDataBinding run the title bar's bindings whenever this binding executes its own.
    setContainedBinding(this.titleBar);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.layoutLeft = layoutLeft;
    this.layoutMiddle = layoutMiddle;
    this.layoutRight = layoutRight;
    this.layoutBottom = tagsLayout;
    this.textTop = tvSession;
    this.textBottom = button;
    this.richText = richText;
    this.textExtra = textFormat;
  }

  /**
   * Implementations assign the title model.
   */
  public abstract void setTitle(TitleData title);
}
