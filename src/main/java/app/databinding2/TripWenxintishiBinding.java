/*
 * Base binding for a trip reminder row (item_trip_wenxintishi): the day date text, the reminder text
 * and the dashed line, kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TripWenxintishiBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvDayDate;
    @NonNull
    public final TextView tvWenxintishiText;
    @NonNull
    public final View viewXvxian1;

    public TripWenxintishiBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvDayDate, TextView tvWenxintishiText, View viewXvxian1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvDayDate = tvDayDate;
        this.tvWenxintishiText = tvWenxintishiText;
        this.viewXvxian1 = viewXvxian1;
    }
}
