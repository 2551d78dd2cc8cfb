/*
 * Base binding for a title text, a body text and a plain View. The constructor forwards only the
 * component, the root and the field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewPairBinding extends ViewDataBinding { 

    public TextViewPairBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.TextView tvTitle
        , @NonNull android.widget.TextView tvText
        , @NonNull android.view.View view
    ) {
        super(bindingComponent, root, localFieldCount);
    } 

}
