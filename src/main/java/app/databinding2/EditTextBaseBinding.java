/*
 * Abstract binding for an input row that keeps the edit field and an action text view as public
 * final fields, after forwarding the binding component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBaseBinding extends ViewDataBinding{
	
public final EditText etInput;
public final TextView tvAction;
public EditTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, android.widget.TextView tvExtra1, android.widget.TextView tvExtra2, android.widget.TextView tvExtra3, TextView tvAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvAction = tvAction;
}
}
