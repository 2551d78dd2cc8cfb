/*
 * Base binding for a my-learning course card (item_mylearning2): the cover image, the plan name, the
 * progress bar, the course type text, the sale-strategy tag and the price text. ItemMylearning2Binding
 * binds bean and writes the plan name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public abstract class CourseItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView coverIv;
    @NonNull
    public final TextView textPlanName;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView courseTypeTv;
    @NonNull
    public final TextView strategyTagView;
    @NonNull
    public final TextView priceTv;
    // variables
    @Nullable
    public ClassAndTrainBean bean;

    public CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverIv, TextView textPlanName, ProgressBar progressBar, TextView courseTypeTv, TextView strategyTagView, TextView priceTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverIv = coverIv;
        this.textPlanName = textPlanName;
        this.progressBar = progressBar;
        this.courseTypeTv = courseTypeTv;
        this.strategyTagView = strategyTagView;
        this.priceTv = priceTv;
    }

    public abstract void setBean(@Nullable ClassAndTrainBean bean);
}
