/*
 * Base binding for a screen made of a title bar, a pull-to-refresh layout, a RecyclerView and an
 * EmptyLayout. Subclasses map the views, pass them in and implement setTitleData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class RefreshListBinding6 extends ViewDataBinding { 

    public RefreshListBinding6(Object bindingComponent, View root, int localFieldCount
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull hw.code.learningcloud.view.EmptyLayout statusLayout
        , @NonNull TitleBarBinding2 titleBar
        , @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.statusLayout = statusLayout;
        this.titleBar = titleBar;
        // Registers the included title bar as a child binding of this one, so its rebind requests
        // are handled through this binding.
        setContainedBinding(this.titleBar);
        this.refreshLayout = refreshLayout;
    } 
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final hw.code.learningcloud.view.EmptyLayout statusLayout;
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public abstract void setTitleData(@Nullable TitleData titleData);

    /**
     * Holds the last value given to setTitleData. Subclasses such as ActivityClassHistoryBinding
     * read it when they push the title to titleBar.
     */
    @Nullable 
    public TitleData titleData;
}
