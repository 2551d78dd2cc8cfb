/*
 * Concrete binding for dialog_index_xinfen: a LinearLayout root with the views
 * DaiBanTaskDialogFragment reads by id (tv_plan_name, tv_plan_time, tv_plan_address,
 * tv_plan_student, tv_see_detail). No variables are bound, so executeBindings only clears the
 * dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

/**
 * Holds the views of the layout in final fields; nothing is ever written to them here, so callers
 * fill the texts themselves.
 */
public class DialogIndexXinfenBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    /**
     * Maps the five text view ids to slots 1 to 5; slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_plan_name, 1);
        sViewsWithIds.put(R.id.tv_plan_time, 2);
        sViewsWithIds.put(R.id.tv_plan_address, 3);
        sViewsWithIds.put(R.id.tv_plan_student, 4);
        sViewsWithIds.put(R.id.tv_see_detail, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Each view field is assigned once in the constructor from its mapped slot.
     */
    @NonNull
    public final TextView tvPlanName;
    @NonNull
    public final TextView tvPlanTime;
    @NonNull
    public final TextView tvPlanAddress;
    @NonNull
    public final TextView tvPlanStudent;
    @NonNull
    public final TextView tvSeeDetail;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public DialogIndexXinfenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogIndexXinfenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 as the local field count means there are no observable fields for
        // onFieldChange to receive.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.tvPlanName = (TextView) bindings[1];
        this.tvPlanTime = (TextView) bindings[2];
        this.tvPlanAddress = (TextView) bindings[3];
        this.tvPlanStudent = (TextView) bindings[4];
        this.tvSeeDetail = (TextView) bindings[5];
        setRootTag(root);
        // Sets the full-rebind bit so one pass is scheduled, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the initial -1, leaving the single full-rebind bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once.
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

    /**
     * Always false, since no observable fields are registered.
     */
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
