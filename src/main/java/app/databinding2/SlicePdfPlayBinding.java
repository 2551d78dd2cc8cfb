/*
 * Base binding for the sliced PDF player with next-page, rotate, previous-page and exit icons, the
 * page recycler view, the current page text and the total page text. It declares no variables and
 * no nested bindings, so it only stores view references for subclasses and callers.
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
  public final ImageView nextPageButton;

  @NonNull
  public final ImageView rotateButton;

  @NonNull
  public final ImageView previousPageButton;

  @NonNull
  public final ImageView exitButton;

  @NonNull
  public final RecyclerView pageRecyclerView;

  @NonNull
  public final TextView totalPageText;

  @NonNull
  public final TextView currentPageText;

  /**
   * The arguments are positional. The three page icons arrive in next, rotate, previous order, so a
   * subclass must match this list exactly.
   */
  public SlicePdfPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView nextPageButton, ImageView rotateButton, ImageView previousPageButton,
      ImageView exitButton, RelativeLayout layoutControlContainer,
      RecyclerView pageRecyclerView, TextView currentPageText, TextView totalPageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextPageButton = nextPageButton;
    this.rotateButton = rotateButton;
    this.previousPageButton = previousPageButton;
    this.exitButton = exitButton;
    this.pageRecyclerView = pageRecyclerView;
    this.currentPageText = currentPageText;
    this.totalPageText = totalPageText;
  }
}
