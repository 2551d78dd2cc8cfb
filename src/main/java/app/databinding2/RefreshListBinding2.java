/*
 * Base binding for the certificate list screen (activity_certificate): the RecyclerView, the
 * EmptyLayout around it and the SmartRefreshLayout. ActivityCertificateBinding keeps the included
 * title bar and forwards titleData to it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.EmptyLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final EmptyLayout emptyLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    public TitleData titleData;

    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, EmptyLayout emptyLayout, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
