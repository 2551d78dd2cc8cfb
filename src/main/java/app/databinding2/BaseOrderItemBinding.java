/*
 * Base binding for an order item made of three layout sections and seven order texts. The
 * constructor receives all ten views but stores none of them, so callers reach them only through
 * the root view.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseOrderItemBinding extends ViewDataBinding {

  public BaseOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleLayout, LinearLayout bodyLayout, LinearLayout bottomLayout,
      TextView product, TextView actualFee, TextView orderTime, TextView originalFee,
      TextView salePrice, TextView orderId, TextView orderState) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
