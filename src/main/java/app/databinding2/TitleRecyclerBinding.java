/*
 * Abstract binding for a screen with an included title bar above a RecyclerView. Subclasses keep
 * TitleData in mData and implement setTitleData to bind it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TitleRecyclerBinding extends ViewDataBinding {
    public TitleData mData;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBarBinding2 titleBar;

    public TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TitleBarBinding2 titleBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registers the included TitleBarBinding2 as a contained binding of this one, so the two
        // are linked as soon as the object exists.
        setContainedBinding(this.titleBar);
        this.recyclerView = recyclerView;
    }

    public abstract void setTitleData(@Nullable TitleData data);
}
