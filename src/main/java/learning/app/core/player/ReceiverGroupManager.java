/*
 * Hands out a new ReceiverGroup holding five player covers: loading, controller, gesture,
 * completion and error. Each cover is built on the caller's context and registered under its own
 * key. The singleton itself keeps no state, so every call returns new cover objects, and no two
 * callers share a group.
 */
package learning.app.core.player;

import android.content.Context;

import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import app.player.cover.CompleteCoverView;
import app.player.cover.LoadingCoverView;
import hw.code.learningcloud.cover.ControllerCover;
import hw.code.learningcloud.cover.ErrorCover;
import hw.code.learningcloud.cover.GestureCover;

/**
 * Builds the covers of the app's video player: a new ReceiverGroup per page, since covers hold
 * views of the page's context.
 */
public class ReceiverGroupManager {
    /**
     * Each key is used for exactly one cover in getReceiverGroup.
     */
    private static final String KEY_LOADING_COVER = "loading_cover";
    private static final String KEY_CONTROLLER_COVER = "controller_cover";
    private static final String KEY_GESTURE_COVER = "gesture_cover";
    private static final String KEY_COMPLETE_COVER = "complete_cover";
    private static final String KEY_ERROR_COVER = "error_cover";

    private static final ReceiverGroupManager INSTANCE = new ReceiverGroupManager();

    private ReceiverGroupManager() {
    }

    public static ReceiverGroupManager get() {
        return INSTANCE;
    }

    public ReceiverGroup getReceiverGroup(Context context) {
        // Covers are built here, per call, and not cached, so no cover outlives the context it was
        // given.
        ReceiverGroup receiverGroup = new ReceiverGroup();
        receiverGroup.addReceiver(KEY_LOADING_COVER, new LoadingCoverView(context));
        receiverGroup.addReceiver(KEY_CONTROLLER_COVER, new ControllerCover(context));
        receiverGroup.addReceiver(KEY_GESTURE_COVER, new GestureCover(context));
        receiverGroup.addReceiver(KEY_COMPLETE_COVER, new CompleteCoverView(context));
        receiverGroup.addReceiver(KEY_ERROR_COVER, new ErrorCover(context));
        return receiverGroup;
    }
}
