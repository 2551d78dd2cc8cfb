/*
 * Abstract binding taking four text views and a plain View; the constructor hands only the binding
 * component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextFourViewBaseBinding extends ViewDataBinding{
	
public TextFourViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvExtra1, android.widget.TextView tvExtra2, android.widget.TextView tvExtra3, android.widget.TextView tvExtra4, View vExtra5) {
    super(_bindingComponent, _root, _localFieldCount);
}
}
