/*
 * Abstract binding whose constructor only forwards the binding component, root and local field
 * count to ViewDataBinding, keeping no view fields of its own.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBaseBinding extends ViewDataBinding{
	
public TextTripleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvFirst, android.widget.TextView tvSecond, android.widget.TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
}
}
