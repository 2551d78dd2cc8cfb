/*
 * Concrete binding for item_order_member_type: a LinearLayout root with the views
 * MemberOrderAdapter reads by id (tv_order_number, iv_order_pic, tv_order_name, tv_order_price,
 * tv_date). No variables are bound, so executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

/**
 * The five view fields are final and come from the bindings array in the array constructor. The
 * only state that changes afterwards is the dirty flag.
 */
public class ItemOrderMemberTypeBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts, so none are passed to mapBindings.
        sIncludes = null;
        // The root takes slot 0, which leaves indices 1 to 5 for the order views in the order put
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_order_number, 1);
        sViewsWithIds.put(R.id.iv_order_pic, 2);
        sViewsWithIds.put(R.id.tv_order_name, 3);
        sViewsWithIds.put(R.id.tv_order_price, 4);
        sViewsWithIds.put(R.id.tv_date, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final ImageView ivOrderPic;
    @NonNull
    public final TextView tvOrderName;
    @NonNull
    public final TextView tvOrderPrice;
    @NonNull
    public final TextView tvDate;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemOrderMemberTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 equals the highest index (5) plus one for the slot array. With 5, the constructor's
        // bindings[5] would go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast expects the view at that sViewsWithIds index to have the declared type. A mismatch
     * in the layout throws ClassCastException here.
     */
    public ItemOrderMemberTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers 0 observed local fields, consistent with onFieldChange.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the root's inflation tag before setRootTag links root to this binding.
        this.rootLayout.setTag(null);
        this.tvOrderNumber = (TextView) bindings[1];
        this.ivOrderPic = (ImageView) bindings[2];
        this.tvOrderName = (TextView) bindings[3];
        this.tvOrderPrice = (TextView) bindings[4];
        this.tvDate = (TextView) bindings[5];
        setRootTag(root);
        // The flag goes from its initial -1L to 0x1 and a rebind is scheduled, so the binding is
        // pending at first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the layout's sole flag bit, so assignment is sufficient.
            mDirtyFlags = 0x1L;
        }
        // Requested once the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending: 0x1 after invalidateAll, and 0 once executeBindings has run.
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
        // With no observed fields, no change notification can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets under the same monitor as invalidateAll, so a concurrent invalidate is not half
        // applied.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
