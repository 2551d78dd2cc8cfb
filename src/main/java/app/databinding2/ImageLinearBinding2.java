/*
 * Base binding for a layout with two ImageViews, a LinearLayout and four TextViews. It declares no
 * fields or variables, and its constructor passes only the component, the root and the field count
 * to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearBinding2 extends ViewDataBinding { 

    public ImageLinearBinding2(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.ImageView ivText
        , @NonNull android.widget.ImageView ivExam
        , @NonNull android.widget.LinearLayout llIndex
        , @NonNull android.widget.TextView tvText
        , @NonNull android.widget.TextView tvExam
        , @NonNull android.widget.TextView tvTextExam
        , @NonNull android.widget.TextView tvExamHint
    ) {
        super(bindingComponent, root, localFieldCount);
    } 

}
