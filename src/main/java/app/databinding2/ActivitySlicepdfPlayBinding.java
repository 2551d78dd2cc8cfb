/*
 * Concrete binding for the sliced PDF player (activity_slicepdf_play): a RelativeLayout root with the
 * page RecyclerView and the control bar (exit, current page, total pages, previous page, rotate, next page),
 * handed to SlicePdfPlayBinding. No variables are bound, so executeBindings only clears the dirty
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.HiTrainingAcademy.R;

public class ActivitySlicepdfPlayBinding extends SlicePdfPlayBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pdf_pages, 1);
        sViewsWithIds.put(R.id.rl_control_container, 2);
        sViewsWithIds.put(R.id.iv_exit, 3);
        sViewsWithIds.put(R.id.tv_current_page, 4);
        sViewsWithIds.put(R.id.tv_total_page, 5);
        sViewsWithIds.put(R.id.iv_previous_page, 6);
        sViewsWithIds.put(R.id.iv_rotate, 7);
        sViewsWithIds.put(R.id.iv_next_page, 8);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ActivitySlicepdfPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivitySlicepdfPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (ImageView) bindings[6]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
