/*
 * Abstract binding for a layout of four ImageViews, two LinearLayouts and seven TextViews. The
 * constructor forwards only the component, root and field count to ViewDataBinding and keeps no
 * references to those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends ViewDataBinding {

    public ImageGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4
        , LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView3, TextView textView4
        , TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
