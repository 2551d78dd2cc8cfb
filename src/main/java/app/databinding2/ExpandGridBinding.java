/*
 * Abstract data-binding holder for a search-and-grid screen: a search EditText, an ExpandGridView,
 * four frames, eight icons, five linear sections, a scrolling content area and three labels. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * copies each view into its matching final field. It skips one argument, frameLayout. A subclass
 * supplies the title model through setTitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.ExpandGridView;

public abstract class ExpandGridBinding extends ViewDataBinding {
  public final EditText searchInput;

  /**
   * Grid view of the custom ExpandGridView type, taken directly from the constructor argument.
   */
  public final ExpandGridView gridView;

  public final FrameLayout frameFirst;

  public final FrameLayout frameSecond;

  public final FrameLayout frameThird;

  public final FrameLayout frameFourth;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView icon4;

  public final ImageView icon5;

  public final ImageView icon6;

  public final ImageView icon7;

  public final ImageView icon8;

  public final LinearLayout layoutA;

  public final LinearLayout layoutB;

  public final LinearLayout layoutC;

  public final LinearLayout layoutD;

  public final LinearLayout layoutE;

  public final ScrollView contentLayout;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  /**
   * Title model; this class only exposes it, and a subclass assigns it in setTitle.
   */
  public TitleData title;

  /**
   * Takes 25 views; the frameLayout argument is the only one not copied into a field, so the four
   * frameFirst to frameFourth fields cover only the named frames.
   */
  public ExpandGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText searchInput, ExpandGridView gridView, FrameLayout frameFirst,
      FrameLayout frameSecond, FrameLayout frameThird, FrameLayout frameFourth,
      FrameLayout frameLayout, ImageView icon1, ImageView icon2, ImageView icon3, ImageView icon4,
      ImageView icon5, ImageView icon6, ImageView icon7, ImageView icon8, LinearLayout layoutA,
      LinearLayout layoutB, LinearLayout layoutC, LinearLayout layoutD, LinearLayout layoutE,
      ScrollView contentLayout, TextView label1, TextView label2, TextView label3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInput = searchInput;
    this.gridView = gridView;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.frameFourth = frameFourth;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon7 = icon7;
    this.icon8 = icon8;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.layoutD = layoutD;
    this.layoutE = layoutE;
    this.contentLayout = contentLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
  }

  /**
   * Implementations store the title and decide how the bound views refresh.
   */
  public abstract void setTitle(TitleData title);
}
