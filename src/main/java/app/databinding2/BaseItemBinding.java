/*
 * Base binding for a trip schedule row (item_trip_item4): the address, content and time texts, kept
 * in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;

    public BaseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvAddress, TextView tvContent, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAddress = tvAddress;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
    }
}
