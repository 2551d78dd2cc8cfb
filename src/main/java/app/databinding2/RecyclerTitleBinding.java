/*
 * Abstract data-binding holder for a titled list. It keeps only the RecyclerView and exposes a
 * title model that a subclass fills through setTitle.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.learningcloud.pojo.TitleData;

public abstract class RecyclerTitleBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public TitleData title;

  /**
   * textView, overNum, hotTag and hotText are passed in but reach no field.
   */
  public RecyclerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView textView, TextView overNum, TextView hotTag,
      TextView hotText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Implementations assign title.
   */
  public abstract void setTitle(TitleData title);
}
