/*
 * Abstract data-binding holder for a card row. Its constructor takes seven views but stores only
 * layoutRoot in a field; the other six reach no field and are dropped once the base constructor
 * returns.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {
  public final LinearLayout layoutRoot;

  public CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageArrow, ImageView moreIcon, LinearLayout layoutRoot, TextView textCrafty,
      TextView textTitle, TextView textDescribe, TextView textInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
  }
}
