// Stand-in for PlayerBase's BaseReceiver (com.kk.taurus.playerbase.receiver): a member of a
// ReceiverGroup. It gets the player, error and receiver events of the video view it is shown on,
// reads the group's shared values and the player state, and sends events (requests) back to the
// view, which hands them to its OnVideoViewEventHandler.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.os.Bundle;

import com.kk.taurus.playerbase.assist.InterEvent;
import com.kk.taurus.playerbase.event.EventKey;

public abstract class BaseReceiver {
    private final Context context;
    private IReceiverGroup group;
    private String key;
    private PlayerStateGetter stateGetter;
    private OnReceiverEventListener receiverEventListener;

    public BaseReceiver(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    /** Called by the group when the receiver is added to it (null, null when removed). */
    public final void bindGroup(IReceiverGroup group, String key) {
        this.group = group;
        this.key = key;
    }

    /** Called by the video view showing the group. */
    public final void bindStateGetter(PlayerStateGetter stateGetter) {
        this.stateGetter = stateGetter;
    }

    /** Called by the video view showing the group. */
    public final void bindReceiverEventListener(OnReceiverEventListener listener) {
        this.receiverEventListener = listener;
    }

    public final String getKey() {
        return key;
    }

    public final GroupValue getGroupValue() {
        return group == null ? null : group.getGroupValue();
    }

    /** Null until the group is set on a video view. */
    public final PlayerStateGetter getPlayerStateGetter() {
        return stateGetter;
    }

    /** The receiver was added to a group. */
    public void onReceiverBind() {
    }

    /** The receiver was removed from its group. */
    public void onReceiverUnBind() {
    }

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    /** An event sent by another receiver of the group. */
    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    /** Sends an event to the video view's event handler and the group's other receivers. */
    public final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        if (receiverEventListener != null) {
            receiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    public final void requestPause(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_PAUSE, bundle);
    }

    public final void requestResume(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RESUME, bundle);
    }

    public final void requestSeek(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(EventKey.INT_DATA, position);
        notifyReceiverEvent(InterEvent.CODE_REQUEST_SEEK, bundle);
    }

    public final void requestRetry(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_RETRY, bundle);
    }

    public final void requestReplay(Bundle bundle) {
        notifyReceiverEvent(InterEvent.CODE_REQUEST_REPLAY, bundle);
    }
}
