/*
 * Base binding for a training content row (item_train_neirong): the picture, the tab text and the
 * content text, kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TrainTabBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvTab;
    @NonNull
    public final TextView tvTrainContent;

    public TrainTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivPic, TextView tvTab, TextView tvTrainContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPic = ivPic;
        this.tvTab = tvTab;
        this.tvTrainContent = tvTrainContent;
    }
}
