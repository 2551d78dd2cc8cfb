/*
 * Base binding for the invite poster screen (activity_invite_friend): the poster card captured for
 * sharing and the save, share to chat, share to Moments and WeLink buttons.
 * ActivitySharePosterBindingImpl keeps the included title bar and forwards titleData to it.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ActivitySharePosterBinding extends ViewDataBinding {
    // views
    @NonNull
    public final CardView shareView;
    @NonNull
    public final FrameLayout saveButton;
    @NonNull
    public final FrameLayout shareSessionButton;
    @NonNull
    public final FrameLayout shareTimelineButton;
    @NonNull
    public final FrameLayout welinkButton;
    // variables
    @Nullable
    public TitleData titleData;

    public ActivitySharePosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView shareView, FrameLayout saveButton, FrameLayout shareSessionButton, FrameLayout shareTimelineButton, FrameLayout welinkButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareView = shareView;
        this.saveButton = saveButton;
        this.shareSessionButton = shareSessionButton;
        this.shareTimelineButton = shareTimelineButton;
        this.welinkButton = welinkButton;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
