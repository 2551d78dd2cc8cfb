/*
 * Base binding for the picture viewer (activity_pic_show): the included default title bar and the
 * zoomable TouchImageView. The title bar is registered as a contained binding; ActivityPicShowBinding
 * stores titleData and forwards it to the title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.TouchImageView;

public abstract class TouchImageBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final TouchImageView touchImageView;
    // variables
    @Nullable
    public TitleData titleData;

    public TouchImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding2 titleBar, TouchImageView touchImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.touchImageView = touchImageView;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
