/*
 * Base binding for a layout of four TextViews. The constructor accepts them and forwards only the
 * component, the root and the local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuadTextBinding extends ViewDataBinding { 

    public QuadTextBinding(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.TextView textJjt
        , @NonNull android.widget.TextView textTeacherSchool
        , @NonNull android.widget.TextView textJjtTime
        , @NonNull android.widget.TextView textJjtTo
    ) {
        super(bindingComponent, root, localFieldCount);
    } 

}
