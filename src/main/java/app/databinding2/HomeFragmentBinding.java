/*
 * Abstract data-binding holder for the home screen. Its constructor takes 47 views and keeps 31 of
 * them as final fields; several fields get a different name from their argument. Two bindable
 * slots, classInfo and presenter, are filled through abstract setters that a subclass implements.
 * The fields cover text views, frames, two cards, a Banner, five RecyclerViews and seven linear
 * sections. A member button comes last.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.pojo.home.ClassInfoVO;

/**
 * Home screen holder. classInfo and presenter are public fields, and subclasses fill them
 * through the two abstract setters.
 */
public abstract class HomeFragmentBinding extends ViewDataBinding {
  public final TextView textFirst;

  public final TextView textSecond;

  public final FrameLayout frameFirst;

  public final FrameLayout frameSecond;

  public final TextView textThird;

  public final TextView textFourth;

  public final TextView textFifth;

  public final Banner banner;

  public final ImageView imageIcon;

  public final CardView cardFirst;

  public final TextView textSixth;

  public final TextView textSeventh;

  public final TextView textEighth;

  public final ImageView imageSecond;

  public final CardView cardSecond;

  public final TextView textNinth;

  public final TextView textTenth;

  public final RecyclerView recyclerFirst;

  public final RecyclerView recyclerSecond;

  public final LinearLayout layoutFirst;

  public final LinearLayout layoutSecond;

  public final LinearLayout layoutThird;

  public final LinearLayout layoutFourth;

  public final LinearLayout layoutFifth;

  public final LinearLayout layoutSixth;

  public final LinearLayout layoutSeventh;

  public final RecyclerView recyclerThird;

  public final RecyclerView recyclerFourth;

  public final TextView textEleventh;

  public final RecyclerView recyclerFifth;

  public final TextView memberButton;

  /**
   * Class information model bound to the screen; written only by a subclass's setClassInfo.
   */
  public ClassInfoVO classInfo;

  /**
   * Action handler from HomeFragment; written only by a subclass's setPresenter and not called in
   * this class.
   */
  public HomeFragment.HomeActions presenter;

  /**
   * Of the 47 view arguments, these are not stored: the first six (btnFlow to trainTest),
   * textEleventh, textTwelfth, bannerTaskDoing, recyclerTaskDoing, innerLayoutFirst,
   * innerLayoutSecond, iconMoreContacts, and viewFirst to viewThird.
   */
  public HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFlow, TextView classTable, TextView checkTaskDoing, TextView attendClass,
      TextView trainBag, TextView trainTest, TextView textFirst, TextView textSecond,
      FrameLayout frameFirst, FrameLayout frameSecond, TextView textThird, TextView textFourth,
      TextView textFifth, Banner banner, ImageView icon, CardView myTrain, TextView tvTraining,
      TextView tvStandard, TextView tvText, ImageView iconStage, CardView highTrain,
      TextView textNinth, TextView textTenth, TextView textEleventh, TextView textTwelfth,
      RecyclerView recyclerFirst, RecyclerView recyclerSecond, Banner bannerTaskDoing,
      RecyclerView recyclerTaskDoing, LinearLayout layoutFirst, LinearLayout layoutSecond,
      LinearLayout layoutThird, LinearLayout innerLayoutFirst, LinearLayout innerLayoutSecond,
      LinearLayout layoutFourth, LinearLayout layoutFifth,
      LinearLayout layoutSixth, LinearLayout layoutSeventh, ImageView iconMoreContacts,
      RecyclerView recyclerThird, RecyclerView recyclerFourth, TextView textThirteenth,
      RecyclerView recyclerFifth, View viewFirst, View viewSecond, View viewThird,
      TextView memberButton) {
    // The base constructor runs first, so every final field below is assigned after the base class
    // is already set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
    this.textFifth = textFifth;
    this.banner = banner;
    // The icon argument is stored as imageIcon.
    this.imageIcon = icon;
    // The myTrain card becomes cardFirst, and highTrain below becomes cardSecond.
    this.cardFirst = myTrain;
    // tvTraining, tvStandard and tvText fill textSixth, textSeventh and textEighth, in that order.
    this.textSixth = tvTraining;
    this.textSeventh = tvStandard;
    this.textEighth = tvText;
    // iconStage is stored as imageSecond.
    this.imageSecond = iconStage;
    this.cardSecond = highTrain;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.layoutSeventh = layoutSeventh;
    this.recyclerThird = recyclerThird;
    this.recyclerFourth = recyclerFourth;
    // The textEleventh field is filled from the textThirteenth argument, which comes after
    // recyclerFourth in the parameter list.
    this.textEleventh = textThirteenth;
    this.recyclerFifth = recyclerFifth;
    this.memberButton = memberButton;
  }

  /**
   * Implementations assign classInfo and handle any rebind.
   */
  public abstract void setClassInfo(ClassInfoVO classInfo);

  /**
   * Implementations assign presenter and handle any rebind.
   */
  public abstract void setPresenter(HomeFragment.HomeActions presenter);
}
