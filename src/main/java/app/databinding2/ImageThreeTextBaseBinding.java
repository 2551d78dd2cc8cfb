/*
 * Abstract binding for an image with three text views; its constructor only passes the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageThreeTextBaseBinding extends ViewDataBinding{
	
public ImageThreeTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon, android.widget.TextView tvExtra1, android.widget.TextView tvExtra2, android.widget.TextView tvExtra3) {
    super(_bindingComponent, _root, _localFieldCount);
}
}
