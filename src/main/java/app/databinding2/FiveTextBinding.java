/*
 * Declares an abstract data-binding base for a layout of five text views; the constructor only
 * forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FiveTextBinding extends ViewDataBinding {

    public FiveTextBinding(Object bindingComponent, View root, int localFieldCount, TextView end, TextView four, TextView one, TextView three, TextView two) {
        super(bindingComponent, root, localFieldCount);
    }

}
