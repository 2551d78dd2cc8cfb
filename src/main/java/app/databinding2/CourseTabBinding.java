/*
 * Base for a tabbed course page under a LinearLayout: a cover image, a view pager, a radio group
 * with three tab buttons and a scrolling title. The constructor passes the root and field count to
 * ViewDataBinding and keeps the views in final fields for callers. pagerAdapter is a plain public
 * field with no setter here, so assigning it does not by itself change the pager.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.learning.adapter.FragmentListPagerAdapter;
import hw.code.learningcloud.view.AlwaysMarqueeTextView;
import hw.code.learningcloud.view.BanViewPager;

public abstract class CourseTabBinding extends ViewDataBinding {
  // views
  public final ImageView coverImage;
  public final LinearLayout rootLayout;
  public final BanViewPager viewPager;
  public final RadioGroup tabGroup;
  public final RadioButton tabOne;
  public final RadioButton tabTwo;
  public final RadioButton tabThree;
  public final AlwaysMarqueeTextView marqueeTitle;
  // variables
  public  FragmentListPagerAdapter pagerAdapter;

  public CourseTabBinding(Object _bindingComponent, View _root, int _localFieldCount
  , CardView coverView
  , ImageView coverImage
  , LinearLayout rootLayout
  , BanViewPager viewPager
  , RadioGroup tabGroup
  , RadioButton tabOne
  , RadioButton tabTwo
  , RadioButton tabButton
  , RadioButton tabThree
  , AlwaysMarqueeTextView marqueeTitle
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
    this.tabGroup = tabGroup;
    this.tabOne = tabOne;
    this.tabTwo = tabTwo;
    this.tabThree = tabThree;
    this.marqueeTitle = marqueeTitle;
  }

}
