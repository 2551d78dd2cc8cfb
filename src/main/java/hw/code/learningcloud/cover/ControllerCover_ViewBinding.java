/*
 * Binds a ControllerCover's layout views into its fields and wires eleven clickable views to its
 * single onViewClick handler, then undoes both in unbind. The constructor looks up each view in
 * source by resource id, casts the typed ones, and keeps its own reference to every clickable
 * view. unbind later uses those references to drop the listeners. Construction must come before
 * unbind, and unbind works only once: it clears target first, so a second call throws.
 */
package hw.code.learningcloud.cover;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hw.code.HiTrainingAcademy.R;

public class ControllerCover_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  public ControllerCover target;

  /**
   * Each clickable view is held here, apart from target's fields, so that unbind can still detach
   * its listener after it has nulled those fields.
   */
  public View viewBackIcon;

  public View viewBackShare;

  public View viewStateIcon;

  public View viewSwitchScreen;

  public View viewTvSpeed;

  public View viewLlSpeed;

  public View viewTvSpeed50;

  public View viewTvSpeed100;

  public View viewTvSpeed125;

  public View viewTvSpeed150;

  public View viewTvSpeed200;

  /**
   * source is the root to search. Every lookup is required, so an id missing from it makes
   * construction throw IllegalStateException, with the quoted description naming the field and
   * method involved.
   */
  public ControllerCover_ViewBinding(final ControllerCover target, View source) {
    this.target = target;

    View view;
    // The top and bottom containers are stored as plain View, so they need no cast and get no
    // listener.
    target.mTopContainer = Utils.findRequiredView(source, R.id.cover_player_controller_top_container, "field 'mTopContainer'");
    target.mBottomContainer = Utils.findRequiredView(source, R.id.cover_player_controller_bottom_container, "field 'mBottomContainer'");
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon' and method 'onViewClick'");
    // castView checks that the found view really is an ImageView, so a layout that uses a
    // different widget fails here rather than at first use.
    target.mBackIcon = Utils.castView(view, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
    viewBackIcon = view;
    // Every clickable view forwards to the same target.onViewClick, so that method must tell them
    // apart by the clicked view's id. DebouncingOnClickListener drops a further click that arrives
    // before the current one's frame has finished, so fast double taps trigger the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_share_icon, "field 'mBackShare' and method 'onViewClick'");
    target.mBackShare = Utils.castView(view, R.id.cover_player_controller_image_view_share_icon, "field 'mBackShare'", ImageView.class);
    viewBackShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast in one step for views that take no click
    // listener.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_video_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon' and method 'onViewClick'");
    target.mStateIcon = Utils.castView(view, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon'", ImageView.class);
    viewStateIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mCurrTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_curr_time, "field 'mCurrTime'", TextView.class);
    target.mTotalTime = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_text_view_total_time, "field 'mTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen' and method 'onViewClick'");
    target.mSwitchScreen = Utils.castView(view, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen'", ImageView.class);
    viewSwitchScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.cover_player_controller_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mBottomSeekBar = Utils.findRequiredViewAsType(source, R.id.cover_bottom_seek_bar, "field 'mBottomSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.conver_player_tv_speed, "field 'mTvSpeed' and method 'onViewClick'");
    target.mTvSpeed = Utils.castView(view, R.id.conver_player_tv_speed, "field 'mTvSpeed'", TextView.class);
    viewTvSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The ll_speed layout is registered for clicks as well as the five tv_speed_* options below,
    // which gives onViewClick six speed-related click sources besides mTvSpeed.
    view = Utils.findRequiredView(source, R.id.ll_speed, "field 'mLlSpeed' and method 'onViewClick'");
    target.mLlSpeed = Utils.castView(view, R.id.ll_speed, "field 'mLlSpeed'", LinearLayout.class);
    viewLlSpeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_50, "field 'mTvSpeed50' and method 'onViewClick'");
    target.mTvSpeed50 = Utils.castView(view, R.id.tv_speed_50, "field 'mTvSpeed50'", TextView.class);
    viewTvSpeed50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_100, "field 'mTvSpeed100' and method 'onViewClick'");
    target.mTvSpeed100 = Utils.castView(view, R.id.tv_speed_100, "field 'mTvSpeed100'", TextView.class);
    viewTvSpeed100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_125, "field 'mTvSpeed125' and method 'onViewClick'");
    target.mTvSpeed125 = Utils.castView(view, R.id.tv_speed_125, "field 'mTvSpeed125'", TextView.class);
    viewTvSpeed125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_150, "field 'mTvSpeed150' and method 'onViewClick'");
    target.mTvSpeed150 = Utils.castView(view, R.id.tv_speed_150, "field 'mTvSpeed150'", TextView.class);
    viewTvSpeed150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_speed_200, "field 'mTvSpeed200' and method 'onViewClick'");
    target.mTvSpeed200 = Utils.castView(view, R.id.tv_speed_200, "field 'mTvSpeed200'", TextView.class);
    viewTvSpeed200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so the field can be cleared before any other work, which makes a
    // repeat call fail at the null check.
    ControllerCover target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling target's view fields stops the cover from holding its views after unbind, even if
    // the cover object itself stays alive.
    target.mTopContainer = null;
    target.mBottomContainer = null;
    target.mBackIcon = null;
    target.mBackShare = null;
    target.mTopTitle = null;
    target.mStateIcon = null;
    target.mCurrTime = null;
    target.mTotalTime = null;
    target.mSwitchScreen = null;
    target.mSeekBar = null;
    target.mBottomSeekBar = null;
    target.mTvSpeed = null;
    target.mLlSpeed = null;
    target.mTvSpeed50 = null;
    target.mTvSpeed100 = null;
    target.mTvSpeed125 = null;
    target.mTvSpeed150 = null;
    target.mTvSpeed200 = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which
    // captures target, so the views no longer keep the cover reachable.
    viewBackIcon.setOnClickListener(null);
    viewBackIcon = null;
    viewBackShare.setOnClickListener(null);
    viewBackShare = null;
    viewStateIcon.setOnClickListener(null);
    viewStateIcon = null;
    viewSwitchScreen.setOnClickListener(null);
    viewSwitchScreen = null;
    viewTvSpeed.setOnClickListener(null);
    viewTvSpeed = null;
    viewLlSpeed.setOnClickListener(null);
    viewLlSpeed = null;
    viewTvSpeed50.setOnClickListener(null);
    viewTvSpeed50 = null;
    viewTvSpeed100.setOnClickListener(null);
    viewTvSpeed100 = null;
    viewTvSpeed125.setOnClickListener(null);
    viewTvSpeed125 = null;
    viewTvSpeed150.setOnClickListener(null);
    viewTvSpeed150 = null;
    viewTvSpeed200.setOnClickListener(null);
    viewTvSpeed200 = null;
  }
}
