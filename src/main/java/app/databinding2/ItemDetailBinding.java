/*
 * Base for a detail item with an image and five text views. The constructor forwards only the
 * binding component, root and field count to ViewDataBinding; the view arguments set no fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemDetailBinding extends ViewDataBinding {

    public ItemDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView imageExtra, TextView textExtra1, TextView textExtra2,
                                TextView textExtra3, TextView textExtra4, TextView textExtra5) {
        super(bindingComponent, root, localFieldCount);

    }
}
