/*
 * Abstract binding for three TextViews with the same shape as ThreeTextBinding: only the
 * component, root and field count reach ViewDataBinding, and no views are kept.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {

    public TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView, TextView textView2, TextView textView3) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
