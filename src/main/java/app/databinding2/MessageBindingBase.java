/*
 * Base binding for the message list screen (fragment_my_msg): the included default title bar, the
 * mark-all-read row, the RecyclerView and the SmartRefreshLayout around it. The title bar is
 * registered as a contained binding; FragmentMyMsgBinding stores titleData and forwards it.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class MessageBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TitleBarBinding2 titleBarBinding;
    @NonNull
    public final LinearLayout readAllButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    public TitleData titleData;

    public MessageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding2 titleBarBinding, LinearLayout readAllButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarBinding = titleBarBinding;
        setContainedBinding(this.titleBarBinding);
        this.readAllButton = readAllButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
