/*
 * Base binding for the my-cards screen (activity_my_card): the included default title bar, the
 * card RecyclerView and the SmartRefreshLayout around it. The title bar is registered as a contained
 * binding; ActivityMyCardBinding stores titleData and forwards it to the title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class MyCardListBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TitleBarBinding2 includedTitlebar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    public TitleData titleData;

    public MyCardListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding2 includedTitlebar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedTitlebar = includedTitlebar;
        setContainedBinding(this.includedTitlebar);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
