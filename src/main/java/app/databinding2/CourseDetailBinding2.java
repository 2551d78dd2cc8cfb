/*
 * Base for the course detail screen binding. It holds a video view and its containers, a row of
 * action icons, several control panels, course info texts, a progress area, a PDFView, and two
 * pagers with a tab strip. It declares no variables and no nested bindings. All displayed state
 * therefore lives in the views and in whatever code fills them. This class passes the counts to
 * ViewDataBinding and stores the view references.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.tabs.TabLayout;
import com.kk.taurus.playerbase.widget.BaseVideoView;

import hw.code.learningcloud.view.VerticalViewPager;

public abstract class CourseDetailBinding2 extends ViewDataBinding {

  @NonNull
  public final BaseVideoView vv;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final FrameLayout mediaPlayerContainer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView buttonChapter;

  @NonNull
  public final ImageView buttonCollect;

  @NonNull
  public final ImageView buttonDownload;

  @NonNull
  public final ImageView buttonLike;

  @NonNull
  public final ImageView buttonMessage;

  @NonNull
  public final ImageView buttonMore;

  @NonNull
  public final ImageView buttonNext;

  @NonNull
  public final ImageView buttonPre;

  @NonNull
  public final ImageView buttonShare;

  @NonNull
  public final LinearLayout bottomControlPanel;

  @NonNull
  public final LinearLayout leftControlPanel;

  @NonNull
  public final LinearLayout midControlPanel;

  @NonNull
  public final LinearLayout rightControlPanel;

  @NonNull
  public final LinearLayout tipsLayout;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final LinearLayout progressLayout;

  /**
   * This field holds a PDFView. Code using it must treat it as a PDFView, not as an image view.
   */
  @NonNull
  public final PDFView imageDownload;

  @NonNull
  public final TextView buttonDateTip;

  @NonNull
  public final TextView buttonDesTip;

  @NonNull
  public final TextView buttonNameTip;

  @NonNull
  public final TextView buttonTeacherTip;

  @NonNull
  public final TextView courseCount;

  @NonNull
  public final TextView courseDate;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final VerticalViewPager mvp;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The constructor takes 35 views in a fixed order. The same types repeat in long runs, so a
   * subclass that passes them out of order still compiles but binds the wrong views. Three
   * parameters have no field and are only received here.
   */
  public CourseDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      BaseVideoView vv, FrameLayout bottomFrame, FrameLayout mediaPlayerContainer,
      ImageView back, ImageView buttonChapter, ImageView buttonCollect,
      ImageView buttonDownload, ImageView buttonLike, ImageView buttonMessage,
      ImageView buttonMore, ImageView buttonNext, ImageView buttonPre,
      ImageView buttonShare, LinearLayout bottomControlPanel, LinearLayout leftControlPanel,
      LinearLayout midControlPanel, LinearLayout infoLayout, LinearLayout rightControlPanel,
      LinearLayout tipsLayout, LinearLayout courseLayout, LinearLayout progressLayout,
      PDFView imageDownload, RelativeLayout topControlPanel, TextView buttonDateTip,
      TextView buttonDesTip, TextView buttonNameTip, TextView buttonTeacherTip,
      TextView courseCount, TextView courseDate, TextView courseName,
      TextView courseTeacher, TextView txtPercent, VerticalViewPager mvp,
      ViewPager vp, TabLayout tabLayout) {
    // _localFieldCount tells ViewDataBinding how many observable local field slots to allocate for
    // this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.vv = vv;
    this.bottomFrame = bottomFrame;
    this.mediaPlayerContainer = mediaPlayerContainer;
    this.back = back;
    this.buttonChapter = buttonChapter;
    this.buttonCollect = buttonCollect;
    this.buttonDownload = buttonDownload;
    this.buttonLike = buttonLike;
    this.buttonMessage = buttonMessage;
    this.buttonMore = buttonMore;
    this.buttonNext = buttonNext;
    this.buttonPre = buttonPre;
    this.buttonShare = buttonShare;
    this.bottomControlPanel = bottomControlPanel;
    this.leftControlPanel = leftControlPanel;
    this.midControlPanel = midControlPanel;
    this.rightControlPanel = rightControlPanel;
    this.tipsLayout = tipsLayout;
    this.courseLayout = courseLayout;
    this.progressLayout = progressLayout;
    this.imageDownload = imageDownload;
    this.buttonDateTip = buttonDateTip;
    this.buttonDesTip = buttonDesTip;
    this.buttonNameTip = buttonNameTip;
    this.buttonTeacherTip = buttonTeacherTip;
    this.courseCount = courseCount;
    this.courseDate = courseDate;
    this.courseName = courseName;
    this.courseTeacher = courseTeacher;
    this.txtPercent = txtPercent;
    this.mvp = mvp;
    this.vp = vp;
    this.tabLayout = tabLayout;
  }
}
