/*
 * Abstract binding whose constructor takes seven TextViews and passes only the binding component,
 * root view and local field count on to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBinding extends ViewDataBinding {
    public TextOnlyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView brief, TextView brief2, TextView count, TextView headerTitle, TextView item3Tv, TextView item4Tv, TextView publisher) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
