/*
 * Abstract binding for a row built around the custom LeanTextView. The constructor takes an image,
 * the lean text and five text views, but only forwards the binding component, root and field count
 * to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.LeanTextView;

public abstract class LeanTextBaseBinding extends ViewDataBinding{
	
public LeanTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView ivIcon, LeanTextView  leanText,
        android.widget.TextView  tvExtra1, android.widget.TextView  tvExtra2, android.widget.TextView  tvExtra3, android.widget.TextView  tvExtra4, android.widget.TextView  tvExtra5
    ) {
    super(_bindingComponent, _root, _localFieldCount);
}
}
