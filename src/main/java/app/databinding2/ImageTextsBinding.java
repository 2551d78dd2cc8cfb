/*
 * Abstract binding for a layout of one ImageView and five TextViews. Its constructor forwards only
 * the component, root and field count to ViewDataBinding and stores no view references.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextsBinding extends ViewDataBinding {

    public ImageTextsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, TextView textView2, TextView textView3, TextView textView4
        , TextView textView5, TextView textView6) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
