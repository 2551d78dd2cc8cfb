/*
 * Base binding for two TextViews and a plain View. Only the component, the root and the local
 * field count are passed on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextAndDividerBinding extends ViewDataBinding { 

    public TextAndDividerBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.TextView tvTitle
        , @NonNull android.widget.TextView tvText
        , @NonNull android.view.View view
    ) {
        super(bindingComponent, root, localFieldCount);
    } 

}
