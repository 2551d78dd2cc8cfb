/*
 * Base binding for a titled list screen (activity_my_message_new): the included default title bar
 * and a RecyclerView. The title bar is registered as a contained binding; the subclass stores
 * titleData and forwards it to the title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final RecyclerView recyclerView;
    // variables
    @Nullable
    public TitleData titleData;

    public TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding2 titleBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.recyclerView = recyclerView;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
