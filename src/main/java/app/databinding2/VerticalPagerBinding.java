/*
 * Abstract data-binding holder for a screen built around a VerticalViewPager with left and right
 * image buttons. It keeps those three views as fields and drops the rest.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.VerticalViewPager;

public abstract class VerticalPagerBinding extends ViewDataBinding {
  public final ImageView leftImage;

  public final ImageView rightImage;

  public final VerticalViewPager pager;

  /**
   * noData, parentLayout and rightText reach no field; leftImage, rightImage and pager keep their
   * argument names.
   */
  public VerticalPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, LinearLayout noData, RelativeLayout parentLayout, TextView rightText,
      ImageView rightImage, VerticalViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.pager = pager;
  }
}
