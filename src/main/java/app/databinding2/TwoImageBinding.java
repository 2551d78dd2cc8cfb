/*
 * Declares an abstract data-binding base for a layout with a logo, an arrow, a total row and two
 * titles; the constructor only forwards the component, root and field count to ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoImageBinding extends ViewDataBinding {

    public TwoImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView logoImg, ImageView totalArrow, LinearLayout totalView, TextView title, TextView totalTitle) {
        super(bindingComponent, root, localFieldCount);
    }

}
