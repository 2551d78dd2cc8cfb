/*
 * Abstract binding for a three-text item row; the constructor forwards only the binding component,
 * root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleItemBaseBinding extends ViewDataBinding{
	
public TextTripleItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvFirst, android.widget.TextView tvSecond, android.widget.TextView tvThird) {
    super(_bindingComponent, _root, _localFieldCount);
}
}
