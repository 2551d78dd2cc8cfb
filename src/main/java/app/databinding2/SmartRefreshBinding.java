/*
 * Abstract binding that exposes a SmartRefreshLayout and the LinearLayout holding the content.
 * Both are fixed at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SmartRefreshBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Both views arrive in this order from a subclass's mapped bindings array and are final, so
     * they never change afterwards.
     */
    public SmartRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout contentLayout, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
    }
}
