/*
 * Holds a list container and the SmartRefreshLayout around it. The binding component, root and
 * field count go to ViewDataBinding, and both views are kept in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding5 extends ViewDataBinding {

    public RefreshListBinding5(Object bindingComponent, View root, int localFieldCount,
                                  LinearLayout contentLayout, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
    }
    public final LinearLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;
}
