/*
 * Concrete binding for a PDF reading screen with no variables and no binding expressions.
 * mapBindings fills ten slots: the root FrameLayout in 0 and the ids from sViewsWithIds in 1 to 9,
 * which the constructor hands to PdfViewBinding. Because nothing is bound, invalidateAll and
 * executeBindings only set and clear one dirty bit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import hw.code.HiTrainingAcademy.R;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityPdfPlayBinding extends PdfViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final FrameLayout rootLayout0;

    public long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdf_view, 1);
        sViewsWithIds.put(R.id.iv_pdf_turn_back, 2);
        sViewsWithIds.put(R.id.rl_pdf, 3);
        sViewsWithIds.put(R.id.iv_full_screen, 4);
        sViewsWithIds.put(R.id.iv_fling_mode, 5);
        sViewsWithIds.put(R.id.iv_pdf_up_page, 6);
        sViewsWithIds.put(R.id.tv_page_index, 7);
        sViewsWithIds.put(R.id.tv_totle_index, 8);
        sViewsWithIds.put(R.id.iv_pdf_down_page, 9);
    }

    public ActivityPdfPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds));
    }

    public ActivityPdfPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match sViewsWithIds. For example, iv_fling_mode is slot 5 and goes
        // first, into PdfViewBinding's first view parameter. Five ImageViews share a type, so a
        // wrong index still compiles.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[4],
                (ImageView) bindings[9], (ImageView) bindings[2], (ImageView) bindings[6],
                (PDFView) bindings[1], (RelativeLayout) bindings[3], (TextView) bindings[7],
                (TextView) bindings[8]);
        this.rootLayout0 = ((FrameLayout) bindings[0]);
        // The root is the only view whose mapping tag is cleared here, before setRootTag records
        // this binding on it.
        this.rootLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // the layout declares no variables
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flag, so hasPendingBindings
        // returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
