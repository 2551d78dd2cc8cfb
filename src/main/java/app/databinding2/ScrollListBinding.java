/*
 * Abstract data-binding holder for a scrolling screen with three stacked lists. The constructor
 * takes sixteen views and keeps eleven: four layouts, three RecyclerViews, the ScrollView and
 * three text views. The lists are renamed by position.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListBinding extends ViewDataBinding {
  public final LinearLayout layoutTop;

  public final LinearLayout layoutMiddle;

  public final LinearLayout layoutBottom;

  public final RelativeLayout layoutRelative;

  public final RecyclerView recyclerFirst;

  public final RecyclerView recyclerSecond;

  public final RecyclerView recyclerThird;

  public final ScrollView scrollView;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  /**
   * imageView, tableLayout, innerLayout, layoutRed and tableText are never assigned to fields.
   */
  public ScrollListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout layoutTop, LinearLayout layoutMiddle,
      LinearLayout tableLayout, LinearLayout innerLayout, LinearLayout layoutRed,
      LinearLayout layoutBottom, RelativeLayout layoutRelative, RecyclerView recyclerTable,
      RecyclerView recyclerMiddle, RecyclerView recyclerBottom, ScrollView scrollView,
      TextView tableText, TextView textFirst, TextView textSecond, TextView textThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.layoutMiddle = layoutMiddle;
    this.layoutBottom = layoutBottom;
    this.layoutRelative = layoutRelative;
    // recyclerTable, recyclerMiddle and recyclerBottom become recyclerFirst, recyclerSecond and
    // recyclerThird, so the numbering follows top-to-bottom order.
    this.recyclerFirst = recyclerTable;
    this.recyclerSecond = recyclerMiddle;
    this.recyclerThird = recyclerBottom;
    this.scrollView = scrollView;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }
}
