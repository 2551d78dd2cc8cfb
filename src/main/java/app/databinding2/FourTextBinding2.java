/*
 * Abstract binding for four TextViews whose constructor forwards only the component, root and
 * field count to ViewDataBinding and keeps no view fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding2 extends ViewDataBinding {

    public FourTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
