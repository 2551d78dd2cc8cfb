/*
 * Abstract binding for a grid of items made of five images, four row layouts and six text views.
 * The constructor forwards just the binding component, root and local field count to
 * ViewDataBinding and keeps no field for any of the views it is given.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ItemGridBaseBinding extends ViewDataBinding{
	
public ItemGridBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivIcon1, android.widget.ImageView ivIcon2, android.widget.ImageView ivIcon3, android.widget.ImageView ivIcon4, android.widget.ImageView ivIcon5, LinearLayout llExtra1, LinearLayout llExtra2, LinearLayout llExtra3, LinearLayout llExtra4, android.widget.TextView tvText1, android.widget.TextView tvText2, android.widget.TextView tvText3, android.widget.TextView tvText4, android.widget.TextView tvText5, android.widget.TextView tvText6) {
    super(_bindingComponent, _root, _localFieldCount);
}
}
