/*
 * Abstract binding for four TextViews; its constructor passes only the component, root and field
 * count to ViewDataBinding and stores no view fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StatsBinding2 extends ViewDataBinding {

    public StatsBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
