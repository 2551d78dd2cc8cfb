/*
 * Abstract binding taking a content TextView, a header TextView and a plain View. Only the base
 * arguments reach ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextPairWithViewBinding extends ViewDataBinding {
    public TextPairWithViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView header, View split) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
