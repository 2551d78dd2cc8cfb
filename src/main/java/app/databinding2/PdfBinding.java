/*
 * Base for a document page binding with a nested title bar, a cover image, a detail section and a
 * PDFView. It keeps those references plus titleData, and subclasses implement setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import hw.code.learningcloud.pojo.TitleData;

public abstract class PdfBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final TitleBarBinding2 titleBar;

  public TitleData titleData;

  public PdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding2 titleBar, ImageView imageView, LinearLayout emptyView,
      PDFView pdfView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Marks titleBar as owned by this binding, so a rebind it requests is scheduled through this
    // binding rather than on its own.
    setContainedBinding(this.titleBar);
    this.imageView = imageView;
    this.emptyView = emptyView;
    this.pdfView = pdfView;
  }

  public abstract void setTitleData(@Nullable TitleData titleData);
}
