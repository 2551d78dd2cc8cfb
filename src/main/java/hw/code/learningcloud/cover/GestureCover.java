/*
 * Turns drag gestures into seek, volume or brightness changes. Timer ticks and player events keep
 * currentPosition and duration current, onDown clears the mode, and the first onScroll of a
 * gesture fixes the mode from the drag direction and the side the finger started on, saving the
 * starting volume or brightness. Every later onScroll measures the whole distance from the
 * gesture's first event and applies it to those saved starting values, so steps are never added
 * up. onEndGesture commits a pending seek and hides the boxes, ready for the next onDown.
 */
package hw.code.learningcloud.cover;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.OnTouchGestureListener;

import butterknife.Unbinder;

import hw.code.HiTrainingAcademy.R;

/**
 * Drag gestures on the video: sideways seeks (the view's width spans the whole video, the target
 * is shown while dragging and sought on release), up/down on the left half sets the window
 * brightness, on the right half the media volume.
 */
public class GestureCover extends BaseCover implements OnTouchGestureListener, OnTimerUpdateListener {
    /**
     * One mode per gesture: chosen on the first scroll and kept until the gesture ends.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_SEEK = 1;
    private static final int MODE_VOLUME = 2;
    private static final int MODE_BRIGHTNESS = 3;

    View mVolumeBox;
    View mBrightnessBox;
    ImageView mVolumeIcon;
    TextView mVolumeText;
    TextView mBrightnessText;
    View mFastForwardBox;
    TextView mFastForwardStepTime;
    TextView mFastForwardProgressTime;

    private Unbinder unbinder;
    private final AudioManager audioManager;
    private int mode = MODE_NONE;
    private int currentPosition;
    private int duration;
    /**
     * Last target shown during a sideways drag; sought only when the gesture ends.
     */
    private int seekTarget;
    /**
     * Values at gesture start; the current setting is this plus the change for the total drag
     * distance.
     */
    private int startVolume;
    private float startBrightness;

    public GestureCover(Context context) {
        super(context);
        // Used for the music stream, which is the stream every volume change here reads and sets.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.layout_gesture_cover, null);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = new GestureCover_ViewBinding(this, getView());
        hideBoxes();
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        unbinder.unbind();
    }

    @Override
    public int getCoverLevel() {
        // Lowest cover level, 0, below ControllerCover's levelLow(10).
        return levelLow(0);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET:
                // A new source resets both; with duration 0 sideways drags are ignored until a
                // timer tick reports a length.
                currentPosition = 0;
                duration = 0;
                break;
            case OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO:
                // A seek from elsewhere moves the base from which the next sideways drag is
                // measured.
                currentPosition = bundle.getInt(EventKey.INT_DATA);
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onTimerUpdate(int curr, int duration, int bufferPercentage) {
        this.currentPosition = curr;
        this.duration = duration;
    }

    @Override
    public void onDown(MotionEvent event) {
        // Clears the mode so every gesture chooses afresh on its first scroll.
        mode = MODE_NONE;
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null) {
            return;
        }
        int width = getView().getWidth();
        int height = getView().getHeight();
        // Before layout the view has no size, and the ratios below would divide by zero.
        if (width == 0 || height == 0) {
            return;
        }
        // Distances from the gesture's first event, not from the previous scroll step.
        float dx = e2.getX() - e1.getX();
        float dy = e2.getY() - e1.getY();
        if (mode == MODE_NONE) {
            // Ties go to seeking; with no known duration no mode is set, so a later scroll of the
            // same gesture may still choose one.
            if (Math.abs(dx) >= Math.abs(dy)) {
                if (duration <= 0) {
                    return;
                }
                mode = MODE_SEEK;
            } else if (e1.getX() < width / 2f) {
                mode = MODE_BRIGHTNESS;
                startBrightness = currentBrightness();
            } else {
                mode = MODE_VOLUME;
                startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            }
        }
        if (mode == MODE_SEEK) {
            // The view's width spans the whole video: width 1000 px, duration 600,000 ms and dx
            // 250 give +150,000 ms. The delta is taken again after clamping, so at 590,000 ms a
            // drag of +30 s is shown as "+10s".
            int delta = (int) (dx / width * duration);
            seekTarget = Math.max(0, Math.min(duration, currentPosition + delta));
            delta = seekTarget - currentPosition;
            mFastForwardBox.setVisibility(View.VISIBLE);
            mFastForwardStepTime.setText((delta < 0 ? "-" : "+") + Math.abs(delta) / 1000 + "s");
            mFastForwardProgressTime.setText(ControllerCover.formatTime(seekTarget) + "/"
                    + ControllerCover.formatTime(duration));
        } else if (mode == MODE_VOLUME) {
            int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            // The full view height spans the full range, upward raising it: max 15, height 600 and
            // dy -200 give round(5), so startVolume plus 5 within 0..max.
            int volume = Math.max(0, Math.min(max, startVolume + Math.round(-dy / height * max)));
            // Flags 0: the volume changes without the system volume panel or a sound.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
            mVolumeBox.setVisibility(View.VISIBLE);
            mVolumeIcon.setImageResource(volume == 0 ? android.R.drawable.ic_lock_silent_mode
                    : android.R.drawable.ic_lock_silent_mode_off);
            // A max of 0 shows 0% instead of dividing by zero.
            mVolumeText.setText((max == 0 ? 0 : volume * 100 / max) + "%");
        } else if (mode == MODE_BRIGHTNESS && getContext() instanceof Activity) {
            // Upward raises brightness and the full height spans 1.0; the floor of 0.01 keeps a
            // value that is not negative, which would mean following the system setting.
            float brightness = Math.max(0.01f, Math.min(1f, startBrightness - dy / height));
            WindowManager.LayoutParams params = ((Activity) getContext()).getWindow().getAttributes();
            params.screenBrightness = brightness;
            ((Activity) getContext()).getWindow().setAttributes(params);
            mBrightnessBox.setVisibility(View.VISIBLE);
            mBrightnessText.setText((int) (brightness * 100) + "%");
        }
    }

    @Override
    public void onEndGesture() {
        if (mode == MODE_SEEK) {
            // The position moves at once, so a new drag before the next tick starts from the
            // target.
            currentPosition = seekTarget;
            requestSeek(seekTarget);
        }
        mode = MODE_NONE;
        hideBoxes();
    }

    @Override
    public void onSingleTapUp(MotionEvent event) {
    }

    @Override
    public void onDoubleTap(MotionEvent event) {
    }

    /** The window's brightness, or the middle when it follows the system setting. */
    private float currentBrightness() {
        if (getContext() instanceof Activity) {
            float brightness = ((Activity) getContext()).getWindow().getAttributes().screenBrightness;
            // A negative value means the window follows the system brightness, so the start falls
            // back to 0.5.
            if (brightness >= 0) {
                return brightness;
            }
        }
        return 0.5f;
    }

    private void hideBoxes() {
        mVolumeBox.setVisibility(View.GONE);
        mBrightnessBox.setVisibility(View.GONE);
        mFastForwardBox.setVisibility(View.GONE);
    }
}
