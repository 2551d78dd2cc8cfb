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
    public final ImageView ivFlingMode;

    @NonNull
    public final ImageView ivFullScreen;

    @NonNull
    public final ImageView ivPdfDownPage;

    @NonNull
    public final ImageView ivPdfTurnBack;

    @NonNull
    public final ImageView ivPdfUpPage;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final TextView tvPageIndex;

    @NonNull
    public final TextView tvTotleIndex;

    /**
     * Parameter position is the contract a subclass must follow when casting its bindings array.
     * ActivityPdfPlayBinding passes slots 5, 4, 9, 2, 6, 1, 3, 7, 8 in this order. Five arguments
     * are ImageViews, so reordering either side swaps icons without a compile error.
     */
    public PdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                          ImageView ivFlingMode, ImageView ivFullScreen, ImageView ivPdfDownPage,
                          ImageView ivPdfTurnBack, ImageView ivPdfUpPage, PDFView pdfView,
                          RelativeLayout rlPdf, TextView tvPageIndex, TextView tvTotleIndex) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlingMode = ivFlingMode;
        this.ivFullScreen = ivFullScreen;
        this.ivPdfDownPage = ivPdfDownPage;
        this.ivPdfTurnBack = ivPdfTurnBack;
        this.ivPdfUpPage = ivPdfUpPage;
        this.pdfView = pdfView;
        this.tvPageIndex = tvPageIndex;
        this.tvTotleIndex = tvTotleIndex;
    }
}
