/*
 * Base for a tabbed main page under a LinearLayout: a teacher entry card, a bulletin bar with its
 * close button and scrolling text, a view pager and a radio group with four tab buttons. The constructor passes the root and field count to
 * ViewDataBinding and keeps the views in final fields for callers. mTabData is a plain public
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
  public final CardView teacherEntry;
  public final ImageView bulletinClose;
  public final LinearLayout bulletinLayout;
  public final BanViewPager viewPager;
  public final RadioGroup tabGroup;
  public final RadioButton tabCourse;
  public final RadioButton tabHome;
  public final RadioButton tabMy;
  public final RadioButton tabMyLearning;
  public final AlwaysMarqueeTextView bulletinText;
  // variables
  public  FragmentListPagerAdapter mTabData;

  public CourseTabBinding(Object _bindingComponent, View _root, int _localFieldCount
  , CardView teacherEntry
  , ImageView bulletinClose
  , LinearLayout bulletinLayout
  , BanViewPager viewPager
  , RadioGroup tabGroup
  , RadioButton tabCourse
  , RadioButton tabHome
  , RadioButton tabMy
  , RadioButton tabMyLearning
  , AlwaysMarqueeTextView bulletinText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teacherEntry = teacherEntry;
    this.bulletinClose = bulletinClose;
    this.bulletinLayout = bulletinLayout;
    this.viewPager = viewPager;
    this.tabGroup = tabGroup;
    this.tabCourse = tabCourse;
    this.tabHome = tabHome;
    this.tabMy = tabMy;
    this.tabMyLearning = tabMyLearning;
    this.bulletinText = bulletinText;
  }

}
