/*
 * Abstract base for the bindings of layouts with five text views. Its constructor takes all five
 * but hands only the component, root view and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextBindingBase extends ViewDataBinding {
    public TextBindingBase(Object component, View view, int localFieldCount, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText) {
        super(component, view, localFieldCount);
    }
}
