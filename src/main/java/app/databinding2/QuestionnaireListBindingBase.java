/*
 * Base binding for the questionnaire list screen (activity_wenjuandiaocha_list): the included default
 * title bar, the questionnaire RecyclerView and the SmartRefreshLayout around it. The title bar is
 * registered as a contained binding; ActivityWenjuandiaochaListBinding stores titleData and forwards
 * it to the title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class QuestionnaireListBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final TitleBarBinding2 titleBarBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    public TitleData titleData;

    public QuestionnaireListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding2 titleBarBinding, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBarBinding = titleBarBinding;
        setContainedBinding(this.titleBarBinding);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
