/*
 * Base binding for the message detail screen (activity_message_detail): the included default title bar
 * and the RichTextView with the message content. The title bar is registered as a contained binding;
 * ActivityMessageDetailBindingImpl stores titleData and forwards it to the title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextView;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final RichTextView richTextView;
    // variables
    @Nullable
    public TitleData titleData;

    public ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding2 titleBar, RichTextView richTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.richTextView = richTextView;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
