package app.player;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import com.kk.taurus.playerbase.receiver.ReceiverGroup;

import java.lang.ref.WeakReference;

import learning.app.core.player.ReceiverGroupManager;

/**
 * The player of the page that last asked for covers: gives it the app's receiver group and
 * switches its window in and out of full screen (status bar hidden).
 */
public class VideoPlayerManager {
    private static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    /** Weak, so the single instance does not keep a finished page alive. */
    private WeakReference<Activity> activity = new WeakReference<>(null);

    private VideoPlayerManager() {
    }

    public static VideoPlayerManager getInstance() {
        return INSTANCE;
    }

    public ReceiverGroup createReceiverGroup(Context context) {
        activity = new WeakReference<>(context instanceof Activity ? (Activity) context : null);
        return ReceiverGroupManager.get().getReceiverGroup(context);
    }

    /** Back to the normal window, whatever mode it was in. */
    public void resetScreenMode() {
        exitFullScreen();
    }

    public void enterFullScreen() {
        Activity page = activity.get();
        if (page != null) {
            page.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void exitFullScreen() {
        Activity page = activity.get();
        if (page != null) {
            page.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
