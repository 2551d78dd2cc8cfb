/*
 * Base binding for a player layout with next, play/pause, previous and submit icons, a recycler
 * view, and a title and subtitle. It declares no variables and no nested bindings, so it only
 * stores view references for subclasses and callers.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SlicePdfPlayBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconPlayNext;

  @NonNull
  public final ImageView iconPlayPause;

  @NonNull
  public final ImageView iconPlayPre;

  @NonNull
  public final ImageView iconSubmit;

  @NonNull
  public final RecyclerView pdfRecycleView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * The arguments are positional. The three play icons arrive in next, pause, previous order, so a
   * subclass must match this list exactly.
   */
  public SlicePdfPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconPlayNext, ImageView iconPlayPause, ImageView iconPlayPre,
      ImageView iconSubmit, RelativeLayout layoutControlContainer,
      RecyclerView pdfRecycleView, TextView title, TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconPlayNext = iconPlayNext;
    this.iconPlayPause = iconPlayPause;
    this.iconPlayPre = iconPlayPre;
    this.iconSubmit = iconSubmit;
    this.pdfRecycleView = pdfRecycleView;
    this.title = title;
    this.subTitle = subTitle;
  }
}
