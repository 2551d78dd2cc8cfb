/*
 * Base binding for a team learning row (item_team_learn_view): the progress bar, the number text and
 * the title text, kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ProgressBar pbProgress;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvTitle;

    public ProgressTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar pbProgress, TextView tvNumber, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pbProgress = pbProgress;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }
}
