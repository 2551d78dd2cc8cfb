/*
 * Base binding for a titled text page (activity_park): the RichTextView that shows the content. The
 * subclass keeps the included title bar, stores titleData and forwards it to the title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextView;

public abstract class TitleBarContentBase extends ViewDataBinding {
    // views
    @NonNull
    public final RichTextView contentEditor;
    // variables
    @Nullable
    public TitleData titleData;

    public TitleBarContentBase(Object _bindingComponent, View _root, int _localFieldCount,
            RichTextView contentEditor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEditor = contentEditor;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
