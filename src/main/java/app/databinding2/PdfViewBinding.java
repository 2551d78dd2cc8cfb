/*
 * Abstract binding for a PDF reading screen. It keeps final references to the PDFView, the
 * page-turn, full-screen and fling-mode icons, and the page index and total labels. A subclass
 * constructor hands them in once from its mapped bindings array.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

public abstract class PdfViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView flingButton;

    @NonNull
    public final ImageView rotateButton;

    @NonNull
    public final ImageView nextButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView prevButton;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final TextView pageNumberText;

    @NonNull
    public final TextView pageCountText;

    /**
     * Parameter position is the contract a subclass must follow when casting its bindings array.
     * ActivityPdfPlayBinding passes slots 5, 4, 9, 2, 6, 1, 3, 7, 8 in this order. Five arguments
     * are ImageViews, so reordering either side swaps icons without a compile error.
     */
    public PdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView flingButton, ImageView rotateButton, ImageView nextButton,
                          ImageView backButton, ImageView prevButton, PDFView pdfView,
                          RelativeLayout rlPdf, TextView pageNumberText, TextView pageCountText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flingButton = flingButton;
        this.rotateButton = rotateButton;
        this.nextButton = nextButton;
        this.backButton = backButton;
        this.prevButton = prevButton;
        this.pdfView = pdfView;
        this.pageNumberText = pageNumberText;
        this.pageCountText = pageCountText;
    }
}
