/*
 * Holds a LinearLayout for entries and the SmartRefreshLayout around it. Both are kept in final
 * fields after the constructor forwards the binding component, root and field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ReturnEvaluationBinding extends ViewDataBinding {

    public ReturnEvaluationBinding(Object bindingComponent, View root, int localFieldCount,
                                      LinearLayout tripContainer, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tripContainer = tripContainer;
        this.refreshLayout = refreshLayout;
    }
    public final LinearLayout tripContainer;
    public final SmartRefreshLayout refreshLayout;

}
