/*
 * Abstract binding for a two-TextView layout whose constructor forwards just the component, root
 * and field count to ViewDataBinding and keeps no view fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PairTextBinding extends ViewDataBinding {

    public PairTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
