/*
 * Base binding for a list screen with an included title bar, a RecyclerView and a
 * SmartRefreshLayout. It stores the views as passed and leaves setTitleData to subclasses, which
 * keep the value in titleData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class SmartListBinding extends ViewDataBinding { 

    public SmartListBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull TitleBarBinding2 titleBar
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Registers the title bar as a child binding before the other views are stored, so it
        // rebinds along with this one.
        setContainedBinding(this.titleBar);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    } 
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public abstract void setTitleData(@Nullable TitleData titleData);

    @Nullable 
    public TitleData titleData;

}
