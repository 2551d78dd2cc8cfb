/*
 * Base for a search-screen binding. The constructor only forwards the binding component, root and
 * field count to ViewDataBinding. The edit text, image, layout and text arguments set no fields,
 * so this class gives no typed access to those views.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {

    public SearchBinding(Object bindingComponent, View root, int localFieldCount,
                            EditText editText, ImageView imageFirst, ImageView imageSecond,
                            ImageView imageThird, ImageView imageFourth, LinearLayout layoutFirst,
                            LinearLayout layoutSecond, LinearLayout layoutThird,
                            LinearLayout layoutFourth, TextView textFirst, TextView textSecond) {
        super(bindingComponent, root, localFieldCount);
    }
}
