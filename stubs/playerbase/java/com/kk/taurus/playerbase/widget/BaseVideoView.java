// Stand-in for PlayerBase's BaseVideoView (com.kk.taurus.playerbase.widget): a video view without
// decoding. It keeps the player state, the position (advancing with uptime x speed while playing),
// the speed and the duration (the data source's "duration" extra in ms, else a fixed length),
// shows the covers of its ReceiverGroup stacked by level, sends each state change as a player
// event to the receivers and then to the OnPlayerEventListener, sends a timer update each second
// while playing and the play-complete event at the end, passes touch gestures to receivers that
// take them, and hands receivers' events to its OnVideoViewEventHandler.
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.assist.OnVideoViewEventHandler;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.player.IPlayer;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.BaseReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.OnTimerUpdateListener;
import com.kk.taurus.playerbase.receiver.OnTouchGestureListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class BaseVideoView extends FrameLayout {
    /** Length used when the data source's extra has no "duration" (ms). */
    public static final int DEFAULT_DURATION = 10 * 60 * 1000;
    private static final String EXTRA_DURATION = "duration";
    private static final long TIMER_INTERVAL = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout coverContainer;
    /** The covers shown, in the order of their views in coverContainer (by level). */
    private final List<BaseCover> covers = new ArrayList<>();
    private final GestureDetector gestureDetector;

    private int state = IPlayer.STATE_IDLE;
    private DataSource dataSource;
    private int duration;
    /** Position (ms) at baseUptime; while started the position grows from here. */
    private int basePosition;
    private long baseUptime;
    private float speed = 1f;

    private IReceiverGroup receiverGroup;
    private OnVideoViewEventHandler eventHandler;
    private OnPlayerEventListener onPlayerEventListener;

    private final PlayerStateGetter stateGetter = new PlayerStateGetter() {
        @Override
        public int getState() {
            return state;
        }

        @Override
        public boolean isBuffering() {
            // Buffering is always reported as false in this stub, since nothing is loaded, unlike
            // PlayerBase, whose state getter reports true while its decoder is buffering.
            return false;
        }
    };

    private final IReceiverGroup.OnReceiverGroupChangeListener groupChangeListener =
            new IReceiverGroup.OnReceiverGroupChangeListener() {
                @Override
                public void onReceiverAdd(String key, BaseReceiver receiver) {
                    attachReceiver(receiver);
                }

                @Override
                public void onReceiverRemove(String key, BaseReceiver receiver) {
                    detachReceiver(receiver);
                }
            };

    private final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            onTimer();
        }
    };

    public BaseVideoView(Context context) {
        this(context, null);
    }

    public BaseVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        coverContainer = new FrameLayout(context);
        addView(coverContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) {
                    l.onDown(e);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) {
                    l.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener l : gestureListeners()) {
                    l.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener l : gestureListeners()) {
                    l.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
    }

    // ---- listeners and receivers ----

    public void setOnPlayerEventListener(OnPlayerEventListener listener) {
        this.onPlayerEventListener = listener;
    }

    public void setEventHandler(OnVideoViewEventHandler eventHandler) {
        this.eventHandler = eventHandler;
    }

    /** Shows the group's covers over the picture and routes events to and from its receivers. */
    public void setReceiverGroup(IReceiverGroup group) {
        if (group == receiverGroup) {
            return;
        }
        if (receiverGroup != null) {
            receiverGroup.removeOnReceiverGroupChangeListener(groupChangeListener);
            for (BaseReceiver receiver : receiverGroup.getReceivers()) {
                detachReceiver(receiver);
            }
        }
        receiverGroup = group;
        if (group != null) {
            group.addOnReceiverGroupChangeListener(groupChangeListener);
            for (BaseReceiver receiver : group.getReceivers()) {
                attachReceiver(receiver);
            }
        }
    }

    private void attachReceiver(final BaseReceiver receiver) {
        receiver.bindStateGetter(stateGetter);
        receiver.bindReceiverEventListener(new OnReceiverEventListener() {
            @Override
            public void onReceiverEvent(int eventCode, Bundle bundle) {
                dispatchReceiverEvent(receiver, eventCode, bundle);
            }
        });
        if (receiver instanceof BaseCover) {
            BaseCover cover = (BaseCover) receiver;
            View view = cover.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            int index = 0;
            int level = cover.getCoverLevel();
            while (index < covers.size() && covers.get(index).getCoverLevel() <= level) {
                index++;
            }
            covers.add(index, cover);
            coverContainer.addView(view, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void detachReceiver(BaseReceiver receiver) {
        if (receiver instanceof BaseCover && covers.remove(receiver)) {
            coverContainer.removeView(((BaseCover) receiver).getView());
        }
        receiver.bindStateGetter(null);
        receiver.bindReceiverEventListener(null);
    }

    private List<BaseReceiver> receivers() {
        return receiverGroup == null ? Collections.<BaseReceiver>emptyList() : receiverGroup.getReceivers();
    }

    private List<OnTouchGestureListener> gestureListeners() {
        List<OnTouchGestureListener> list = new ArrayList<>();
        for (BaseReceiver receiver : receivers()) {
            if (receiver instanceof OnTouchGestureListener) {
                list.add((OnTouchGestureListener) receiver);
            }
        }
        return list;
    }

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        for (BaseReceiver receiver : receivers()) {
            receiver.onPlayerEvent(eventCode, bundle);
        }
        if (onPlayerEventListener != null) {
            onPlayerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void dispatchReceiverEvent(BaseReceiver sender, int eventCode, Bundle bundle) {
        if (eventHandler != null) {
            eventHandler.onAssistHandle(this, eventCode, bundle);
        }
        for (BaseReceiver receiver : receivers()) {
            if (receiver != sender) {
                receiver.onReceiverEvent(eventCode, bundle);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            for (OnTouchGestureListener l : gestureListeners()) {
                l.onEndGesture();
            }
        }
        return true;
    }

    // ---- playback ----

    /** Sets what to play; playback begins with start(). */
    public void setDataSource(DataSource dataSource) {
        handler.removeCallbacks(timerTask);
        this.dataSource = dataSource;
        this.duration = durationOf(dataSource);
        basePosition = 0;
        state = IPlayer.STATE_INITIALIZED;
        Bundle bundle = new Bundle();
        bundle.putSerializable(EventKey.SERIALIZABLE_DATA, dataSource);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DATA_SOURCE_SET, bundle);
    }

    private static int durationOf(DataSource dataSource) {
        Map<String, String> extra = dataSource == null ? null : dataSource.getExtra();
        String value = extra == null ? null : extra.get(EXTRA_DURATION);
        if (value != null) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException ignored) {
                // not a number: fall back to the fixed length
            }
        }
        return DEFAULT_DURATION;
    }

    public void start() {
        if (dataSource == null) {
            return;
        }
        if (state == IPlayer.STATE_PAUSED) {
            resume();
        } else if (state != IPlayer.STATE_STARTED) {
            begin(0);
        }
    }

    /** Starts playing at msc (ms); when already playing, seeks there. */
    public void start(int msc) {
        if (dataSource == null) {
            return;
        }
        if (state == IPlayer.STATE_STARTED) {
            seekTo(msc);
        } else if (state == IPlayer.STATE_PAUSED) {
            seekTo(msc);
            resume();
        } else {
            begin(msc);
        }
    }

    private void begin(int msc) {
        if (state == IPlayer.STATE_IDLE || state == IPlayer.STATE_END || state == IPlayer.STATE_ERROR) {
            return;
        }
        state = IPlayer.STATE_PREPARED;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PREPARED, null);
        if (state != IPlayer.STATE_PREPARED) {
            return;
        }
        basePosition = clamp(msc);
        baseUptime = SystemClock.uptimeMillis();
        state = IPlayer.STATE_STARTED;
        scheduleTimer();
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_START, null);
        if (state == IPlayer.STATE_STARTED) {
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_VIDEO_RENDER_START, null);
        }
    }

    public void pause() {
        if (state != IPlayer.STATE_STARTED) {
            return;
        }
        basePosition = getCurrentPosition();
        state = IPlayer.STATE_PAUSED;
        handler.removeCallbacks(timerTask);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PAUSE, null);
    }

    public void resume() {
        if (state != IPlayer.STATE_PAUSED) {
            return;
        }
        baseUptime = SystemClock.uptimeMillis();
        state = IPlayer.STATE_STARTED;
        scheduleTimer();
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_RESUME, null);
    }

    public void stop() {
        if (!isInPlaybackState()) {
            return;
        }
        basePosition = getCurrentPosition();
        state = IPlayer.STATE_STOPPED;
        handler.removeCallbacks(timerTask);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_STOP, null);
    }

    /** Opens the current data source again and plays it from msc (ms). */
    public void rePlay(int msc) {
        if (dataSource == null) {
            return;
        }
        setDataSource(dataSource);
        begin(msc);
    }

    public void seekTo(int msc) {
        if (!isInPlaybackState()) {
            return;
        }
        basePosition = clamp(msc);
        baseUptime = SystemClock.uptimeMillis();
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_DATA, basePosition);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_TO, bundle);
        if (state == IPlayer.STATE_STARTED) {
            scheduleTimer();
        }
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_SEEK_COMPLETE, null);
    }

    /** Releases the player: it stops and forgets its data source. */
    public void stopPlayback() {
        stop();
        handler.removeCallbacks(timerTask);
        if (state == IPlayer.STATE_END) {
            return;
        }
        state = IPlayer.STATE_END;
        dataSource = null;
        basePosition = 0;
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_DESTROY, null);
    }

    public void setSpeed(float speed) {
        if (state == IPlayer.STATE_STARTED) {
            basePosition = getCurrentPosition();
            baseUptime = SystemClock.uptimeMillis();
        }
        this.speed = speed;
        if (state == IPlayer.STATE_STARTED) {
            scheduleTimer();
        }
    }

    public int getDuration() {
        return dataSource == null ? 0 : duration;
    }

    public int getCurrentPosition() {
        if (state != IPlayer.STATE_STARTED) {
            return basePosition;
        }
        long played = (long) ((SystemClock.uptimeMillis() - baseUptime) * speed);
        return (int) Math.min(duration, basePosition + played);
    }

    public int getState() {
        return state;
    }

    public boolean isInPlaybackState() {
        return state == IPlayer.STATE_PREPARED || state == IPlayer.STATE_STARTED
                || state == IPlayer.STATE_PAUSED || state == IPlayer.STATE_PLAYBACK_COMPLETE;
    }

    public boolean isPlaying() {
        return state == IPlayer.STATE_STARTED;
    }

    private int clamp(int msc) {
        return Math.max(0, Math.min(duration, msc));
    }

    private void scheduleTimer() {
        handler.removeCallbacks(timerTask);
        long remaining = duration - getCurrentPosition();
        long untilEnd = speed > 0 ? (long) Math.ceil(remaining / speed) : TIMER_INTERVAL;
        handler.postDelayed(timerTask, Math.max(0, Math.min(TIMER_INTERVAL, untilEnd)));
    }

    private void onTimer() {
        if (state != IPlayer.STATE_STARTED) {
            return;
        }
        int position = getCurrentPosition();
        if (position >= duration) {
            basePosition = duration;
            state = IPlayer.STATE_PLAYBACK_COMPLETE;
            dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_PLAY_COMPLETE, null);
            return;
        }
        for (BaseReceiver receiver : receivers()) {
            // The buffer percentage passed to timer listeners here is always the fixed value 100,
            // unlike PlayerBase, which passes the decoder's actual buffered percentage.
            if (receiver instanceof OnTimerUpdateListener) {
                ((OnTimerUpdateListener) receiver).onTimerUpdate(position, duration, 100);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_ARG1, position);
        bundle.putInt(EventKey.INT_ARG2, duration);
        bundle.putInt(EventKey.INT_ARG3, 100);
        dispatchPlayerEvent(OnPlayerEventListener.PLAYER_EVENT_ON_TIMER_UPDATE, bundle);
        if (state == IPlayer.STATE_STARTED) {
            scheduleTimer();
        }
    }
}
