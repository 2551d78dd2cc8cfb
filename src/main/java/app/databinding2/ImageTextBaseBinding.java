/*
 * Abstract binding whose constructor only forwards the binding component, root and local field
 * count to ViewDataBinding and keeps no field for its view arguments.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding{
	
public ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvText1, android.widget.TextView tvText2) {
    super(_bindingComponent, _root, _localFieldCount);
}
}
