// Stand-in for PlayerBase's BaseCover (com.kk.taurus.playerbase.receiver): a receiver with a view
// that the video view lays over the picture. Covers are stacked by level (higher on top) and are
// told when their view is attached to or detached from the window.
package com.kk.taurus.playerbase.receiver;

import android.content.Context;
import android.view.View;

public abstract class BaseCover extends BaseReceiver {
    public static final int COVER_LEVEL_LOW = 0;
    public static final int COVER_LEVEL_MEDIUM = 32;
    public static final int COVER_LEVEL_HIGH = 64;

    private final View coverView;

    public BaseCover(Context context) {
        super(context);
        coverView = onCreateCoverView(context);
        coverView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                onCoverAttachedToWindow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                onCoverDetachedToWindow();
            }
        });
    }

    /** Makes the cover's view; called once, from the constructor. */
    public abstract View onCreateCoverView(Context context);

    public final View getView() {
        return coverView;
    }

    @SuppressWarnings("unchecked")
    public final <T extends View> T findViewById(int id) {
        return (T) coverView.findViewById(id);
    }

    public final void setCoverVisibility(int visibility) {
        coverView.setVisibility(visibility);
    }

    public void onCoverAttachedToWindow() {
    }

    public void onCoverDetachedToWindow() {
    }

    /** Stacking level: covers with a higher level are laid over those with a lower one. */
    public int getCoverLevel() {
        return levelLow(0);
    }

    public final int levelLow(int priority) {
        return COVER_LEVEL_LOW + priority;
    }

    public final int levelMedium(int priority) {
        return COVER_LEVEL_MEDIUM + priority;
    }

    public final int levelHigh(int priority) {
        return COVER_LEVEL_HIGH + priority;
    }
}
