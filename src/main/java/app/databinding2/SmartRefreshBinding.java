/*
 * Abstract binding that exposes a SmartRefreshLayout and the LinearLayout holding the content.
 * Both are fixed at construction.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SmartRefreshBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Both views arrive in this order from a subclass's mapped bindings array and are final, so
     * they never change afterwards.
     */
    public SmartRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout container, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refreshLayout = refreshLayout;
    }
}
