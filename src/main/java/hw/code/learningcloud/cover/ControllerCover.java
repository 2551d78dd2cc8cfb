/*
 * Keeps the control bars in step with the player and turns taps into requests to the video view.
 * Player events and timer ticks feed updateProgress, which sets both seek bars, the two time
 * labels and the cached duration together. Every show or hide goes through setControllerShown,
 * which also arms or cancels the autoHide runnable on a main-thread handler. The dragging flag is
 * shared by the seek bar listener and onTimerUpdate so that ticks cannot pull the thumb away from
 * the user. Views exist only between onReceiverBind, which binds them first, and onReceiverUnBind,
 * which cancels pending work before unbinding them.
 */
package hw.code.learningcloud.cover;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.OnTouchGestureListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

import java.util.Locale;

import butterknife.Unbinder;

import hw.code.HiTrainingAcademy.R;

/**
 * The player's controls: back, share, title, play/pause, position/duration, seek bar, full-screen
 * switch and playback speed. A tap on the video shows or hides them; they hide by themselves after
 * a few seconds. Requests go to the video view's event handler: pause/resume/seek, and the app's
 * codes -100 back, -102 share, -104 switch screen, -120 speed (float under "float_data").
 */
public class ControllerCover extends BaseCover implements OnTimerUpdateListener, OnTouchGestureListener {
    /**
     * Milliseconds from the last show or interaction until autoHide collapses the bars.
     */
    private static final long AUTO_HIDE_DELAY = 5000;

    View mTopContainer;
    View mBottomContainer;
    ImageView mBackIcon;
    ImageView mBackShare;
    TextView mTopTitle;
    ImageView mStateIcon;
    TextView mCurrTime;
    TextView mTotalTime;
    ImageView mSwitchScreen;
    SeekBar mSeekBar;
    SeekBar mBottomSeekBar;
    TextView mTvSpeed;
    LinearLayout mLlSpeed;
    TextView mTvSpeed50;
    TextView mTvSpeed100;
    TextView mTvSpeed125;
    TextView mTvSpeed150;
    TextView mTvSpeed200;

    /**
     * Created in onReceiverBind; until then the view fields are null, so nothing may touch them
     * before binding.
     */
    private Unbinder unbinder;
    /**
     * Bound to the main looper, so autoHide runs on the UI thread, where the views may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Set while the user drags the seek bar, so timer updates do not move it. */
    private boolean dragging;
    /**
     * Last duration given to updateProgress; seek-to and completion events carry no duration, so
     * they reuse this value.
     */
    private int duration;

    private final Runnable autoHide = new Runnable() {
        @Override
        public void run() {
            setControllerShown(false);
        }
    };

    /**
     * Lets other covers steer this one through shared group values; filterKeys limits the
     * callbacks to the two keys it handles.
     */
    private final IReceiverGroup.OnGroupValueUpdateListener groupValueListener =
            new IReceiverGroup.OnGroupValueUpdateListener() {
                @Override
                public String[] filterKeys() {
                    return new String[]{"controller_top_enable", "complete_show"};
                }

                @Override
                public void onValueUpdate(String key, Object value) {
                    // The cast requires both keys to hold Boolean values.
                    boolean on = (Boolean) value;
                    if ("controller_top_enable".equals(key)) {
                        // The top bar follows the flag only while the controls are shown, so
                        // enabling it never brings up hidden controls.
                        mTopContainer.setVisibility(on && isControllerShown() ? View.VISIBLE : View.GONE);
                    } else if (on) {
                        // The complete cover is up: the controls give way to it.
                        setControllerShown(false);
                    }
                }
            };

    public ControllerCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_controller_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Binding comes first because the listener setup and setControllerShown below use the
        // bound views.
        unbinder = new ControllerCover_ViewBinding(this, getView());
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; programmatic progress changes already set
                // it through updateProgress.
                if (fromUser) {
                    mCurrTime.setText(formatTime(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                // No auto-hide while a finger is on the bar; it is scheduled again on release.
                handler.removeCallbacks(autoHide);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                // The seek is requested once, on release, not on every progress change during the
                // drag.
                requestSeek(seekBar.getProgress());
                scheduleAutoHide();
            }
        });
        // Starts collapsed: speed menu closed, bars hidden and only the thin bottom bar visible.
        mLlSpeed.setVisibility(View.GONE);
        setControllerShown(false);
        getGroupValue().registerOnGroupValueUpdateListener(groupValueListener);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        // Drops a pending hide so it cannot run against views that are about to be unbound.
        handler.removeCallbacks(autoHide);
        mSeekBar.setOnSeekBarChangeListener(null);
        // The group value may already be gone at unbind, so the listener is removed only when it
        // is there.
        if (getGroupValue() != null) {
            getGroupValue().unregisterOnGroupValueUpdateListener(groupValueListener);
        }
        // Unbinding is last, after every callback that could touch the views has been removed.
        unbinder.unbind();
    }

    @Override
    public void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
        handler.removeCallbacks(autoHide);
    }

    @Override
    public int getCoverLevel() {
        // Low cover level at 10, where GestureCover uses levelLow(0).
        return levelLow(10);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // A missing source or title gives an empty title instead of a null text.
                DataSource dataSource = (DataSource) bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
                mTopTitle.setText(dataSource == null || dataSource.getTitle() == null ? "" : dataSource.getTitle());
                // A new source starts at 0/0, clearing the previous video's position and length.
                updateProgress(0, 0);
                updateStateIcon(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_START:
            case OnPlayerEventListener.PLAYER_EVENT_ON_RESUME:
                updateStateIcon(true);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE:
            case OnPlayerEventListener.PLAYER_EVENT_ON_STOP:
                updateStateIcon(false);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO:
                // The seek-to bundle carries the target position; the duration is the cached one.
                updateProgress(bundle.getInt(EventKey.INT_DATA), duration);
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE:
                // Fills the bars to the end, so with a 90,000 ms video both show 90,000 of 90,000
                // and the labels read "01:30/01:30".
                updateProgress(duration, duration);
                updateStateIcon(false);
                setControllerShown(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Any error hides the bars, leaving the screen to ErrorCover.
        setControllerShown(false);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
        // During a drag the ticks are ignored, so the thumb stays where the finger put it.
        if (!dragging) {
            updateProgress(curr, duration);
        }
    }

    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.cover_player_controller_image_view_back_icon) {
            // Back, share and screen switch are not handled here; each is sent on as an app code
            // for the video view's handler.
            notifyReceiverEvent(-100, null);
        } else if (id == R.id.cover_player_controller_image_view_share_icon) {
            notifyReceiverEvent(-102, null);
        } else if (id == R.id.cover_player_controller_image_view_play_state) {
            // Pauses only when the player reports STATE_STARTED; any other state, or no state
            // getter, asks to resume.
            PlayerStateGetter stateGetter = getPlayerStateGetter();
            if (stateGetter != null && stateGetter.getState() == IPlayer.STATE_STARTED) {
                requestPause(null);
            } else {
                requestResume(null);
            }
        } else if (id == R.id.cover_player_controller_image_view_switch_screen) {
            notifyReceiverEvent(-104, null);
        } else if (id == R.id.conver_player_tv_speed) {
            // The speed label toggles the menu; a tap on the menu's own background closes it.
            mLlSpeed.setVisibility(mLlSpeed.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.ll_speed) {
            mLlSpeed.setVisibility(View.GONE);
        } else {
            // tv_speed_100 and any other id not listed fall through to 1.0f; the speed label
            // copies the text of the tapped entry.
            float speed = id == R.id.tv_speed_50 ? 0.5f
                    : id == R.id.tv_speed_125 ? 1.25f
                    : id == R.id.tv_speed_150 ? 1.5f
                    : id == R.id.tv_speed_200 ? 2.0f : 1.0f;
            mTvSpeed.setText(((TextView) view).getText());
            mLlSpeed.setVisibility(View.GONE);
            Bundle bundle = new Bundle();
            bundle.putFloat(EventKey.FLOAT_DATA, speed);
            notifyReceiverEvent(-120, bundle);
        }
        // Each tap on a control restarts the five-second countdown, but only while the bars are
        // up.
        if (isControllerShown()) {
            scheduleAutoHide();
        }
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
        // While the complete cover is shown, taps must not bring the controls back over it.
        if (getGroupValue() != null && getGroupValue().getBoolean("complete_show")) {
            return;
        }
        setControllerShown(!isControllerShown());
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    @Override
    public void onDown(MotionEvent event) {
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public void onEndGesture() {
    }

    private boolean isControllerShown() {
        // The bottom container's visibility is the single record of whether the controls are
        // shown.
        return mBottomContainer.getVisibility() == View.VISIBLE;
    }

    /** Shows or hides the bars; the thin bottom seek bar stands in for them while they are hidden. */
    private void setControllerShown(boolean shown) {
        // Cancels any pending hide; on show a fresh one is scheduled, on hide none is left to
        // fire.
        handler.removeCallbacks(autoHide);
        // The top bar needs both the shown state and the group flag; with no group value it stays
        // hidden.
        boolean topEnabled = getGroupValue() != null && getGroupValue().getBoolean("controller_top_enable");
        mTopContainer.setVisibility(shown && topEnabled ? View.VISIBLE : View.GONE);
        mBottomContainer.setVisibility(shown ? View.VISIBLE : View.GONE);
        // The thin bar is visible exactly when the full controls are not, so progress stays on
        // screen either way.
        mBottomSeekBar.setVisibility(shown ? View.GONE : View.VISIBLE);
        if (!shown) {
            mLlSpeed.setVisibility(View.GONE);
        } else {
            scheduleAutoHide();
        }
    }

    private void scheduleAutoHide() {
        // Remove then post leaves a single pending hide and restarts the full delay each time.
        handler.removeCallbacks(autoHide);
        handler.postDelayed(autoHide, AUTO_HIDE_DELAY);
    }

    private void updateStateIcon(boolean playing) {
        mStateIcon.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    private void updateProgress(int curr, int duration) {
        // Cached for seek-to and completion events, which carry no duration.
        this.duration = duration;
        // Max is set before progress, since SeekBar clamps progress to the current max; with a
        // stale max of 0, setProgress(5000) would stick at 0.
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(curr);
        mBottomSeekBar.setMax(duration);
        mBottomSeekBar.setProgress(curr);
        mCurrTime.setText(formatTime(curr));
        mTotalTime.setText(formatTime(duration));
    }

    /** ms as mm:ss, or h:mm:ss from one hour on. */
    static String formatTime(int ms) {
        // Negative input shows as zero; 3,725,000 ms is 3725 s, so h=1, m=2, s=5 and the text is
        // "1:02:05", while 65,000 ms gives "01:05".
        int seconds = Math.max(0, ms) / 1000;
        int h = seconds / 3600;
        int m = seconds / 60 % 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
