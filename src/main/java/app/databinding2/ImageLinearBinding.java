/*
 * Abstract binding whose constructor accepts an author image, a bottom layout and five TextViews.
 * It forwards only the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageLinearBinding extends ViewDataBinding {
    public ImageLinearBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView authorImg, LinearLayout bottomLayout, TextView chooseBtn, TextView rightTimeFilter, TextView rightTimeSort, TextView tab1Tv, TextView tab2Tv) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
