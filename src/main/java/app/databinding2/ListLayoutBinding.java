/*
 * Abstract data-binding holder for a list screen with three frames, four linear sections, two
 * RecyclerViews and three text fields. The constructor takes sixteen views and copies twelve into
 * final fields. Three arguments are dropped (emptyText, emptyHint and textThird), and the text
 * fields are filled from a shifted set of arguments.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {
  public final FrameLayout frameFirst;

  public final FrameLayout frameSecond;

  public final FrameLayout frameThird;

  public final LinearLayout layoutFirst;

  public final LinearLayout layoutSecond;

  public final LinearLayout layoutThird;

  public final LinearLayout layoutFourth;

  public final RecyclerView recyclerFirst;

  public final RecyclerView recyclerSecond;

  public final TextView textFirst;

  public final TextView textSecond;

  public final TextView textThird;

  /**
   * emptyText, emptyHint and the textThird argument are never stored; textFirst and textSecond map
   * to their namesakes.
   */
  public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameFirst, FrameLayout frameSecond, FrameLayout frameThird,
      TextView emptyText, TextView emptyHint, LinearLayout layoutFirst,
      LinearLayout layoutSecond, LinearLayout layoutThird, LinearLayout layoutFourth,
      RecyclerView recyclerFirst, RecyclerView recyclerSecond, TextView textFirst,
      TextView textSecond, TextView textThird, TextView textFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameFirst = frameFirst;
    this.frameSecond = frameSecond;
    this.frameThird = frameThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    // The textThird field holds the textFourth argument, which comes after the textThird argument
    // in the parameter list.
    this.textThird = textFourth;
  }
}
