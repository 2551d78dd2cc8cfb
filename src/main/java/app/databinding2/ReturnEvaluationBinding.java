/*
 * Holds a LinearLayout for entries and the SmartRefreshLayout around it. Both are kept in final
 * fields after the constructor forwards the binding component, root and field count to
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ReturnEvaluationBinding extends ViewDataBinding {

    public ReturnEvaluationBinding(Object bindingComponent, View root, int localFieldCount,
                                      LinearLayout layoutList, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.layoutList = layoutList;
        this.refreshLayout = refreshLayout;
    }
    public final LinearLayout layoutList;
    public final SmartRefreshLayout refreshLayout;

}
