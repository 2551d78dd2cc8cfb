/*
 * Base binding for a trip day divider (item_trip_kaiban): the day date text and the dashed line, kept
 * in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DayDividerBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvDayDate;
    @NonNull
    public final View viewXvxian1;

    public DayDividerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDayDate, View viewXvxian1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDayDate = tvDayDate;
        this.viewXvxian1 = viewXvxian1;
    }
}
