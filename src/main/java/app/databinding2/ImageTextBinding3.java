/*
 * Base binding for the splash screen (activity_splash_h): the splash image and two text views, kept
 * in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView5;

    public ImageTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView9, TextView textView3, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView9 = imageView9;
        this.textView3 = textView3;
        this.textView5 = textView5;
    }
}
