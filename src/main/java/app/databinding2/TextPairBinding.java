/*
 * Abstract binding with the same constructor shape as TextPairWithViewBinding. It passes only the
 * binding component, root and field count upward.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding {
    public TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView header, View split) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
