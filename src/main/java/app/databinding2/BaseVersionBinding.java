/*
 * Base binding for a version history row (item_version_record): the date, update log and version
 * texts, kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseVersionBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView updateLogText;
    @NonNull
    public final TextView versionText;

    public BaseVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView dateText, TextView updateLogText, TextView versionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = dateText;
        this.updateLogText = updateLogText;
        this.versionText = versionText;
    }
}
