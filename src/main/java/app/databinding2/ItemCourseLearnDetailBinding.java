/*
 * Concrete binding for item_course_learn_detail: a LinearLayout root with the views
 * LearnReportAdapter reads by id (tv_course_name, tv_apply_user_num, tv_complete_num,
 * tv_average_learn_progress, tv_credit_point, tv_average_credit_point, tv_get_certificate_count).
 * No variables are bound, so executeBindings only clears the dirty flags.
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
 * Holds typed references to the eight views of one inflated row (the root plus seven TextViews),
 * found once at construction so callers read fields instead of searching the tree again.
 */
public class ItemCourseLearnDetailBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the slot in the bindings array that mapBindings fills for that id; slot 0
        // is reserved for the root, so these ids take slots 1 to 7 and must stay unique.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_name, 1);
        sViewsWithIds.put(R.id.tv_apply_user_num, 2);
        sViewsWithIds.put(R.id.tv_complete_num, 3);
        sViewsWithIds.put(R.id.tv_average_learn_progress, 4);
        sViewsWithIds.put(R.id.tv_credit_point, 5);
        sViewsWithIds.put(R.id.tv_average_credit_point, 6);
        sViewsWithIds.put(R.id.tv_get_certificate_count, 7);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvApplyUserNum;
    @NonNull
    public final TextView tvCompleteNum;
    @NonNull
    public final TextView tvAverageLearnProgress;
    @NonNull
    public final TextView tvCreditPoint;
    @NonNull
    public final TextView tvAverageCreditPoint;
    @NonNull
    public final TextView tvGetCertificateCount;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemCourseLearnDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 is the seven id slots plus the root slot; it must always equal the highest
        // slot number plus one, or mapBindings cannot store the last view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ItemCourseLearnDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers listeners for, which is
        // why onFieldChange never has anything to handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings used to recognise the root, leaving the root's
        // plain tag free.
        this.rootLayout.setTag(null);
        // Each cast must match the view class declared in the layout for that id; a different
        // class throws ClassCastException during construction.
        this.tvCourseName = (TextView) bindings[1];
        this.tvApplyUserNum = (TextView) bindings[2];
        this.tvCompleteNum = (TextView) bindings[3];
        this.tvAverageLearnProgress = (TextView) bindings[4];
        this.tvCreditPoint = (TextView) bindings[5];
        this.tvAverageCreditPoint = (TextView) bindings[6];
        this.tvGetCertificateCount = (TextView) bindings[7];
        // Stores this binding on the root view so it can be looked up later from that view alone.
        setRootTag(root);
        // Leaves the binding marked dirty with a pass scheduled, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind so the scheduled pass finds the pending bit;
            // the lock makes this write visible to the thread that later clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending: right after construction the flags are 0x1,
                // so this returns true, and it returns false once executeBindings has reset them
                // to 0.
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false for every id tells the caller that the variable was not accepted by this
     * binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can require a rebind, so false is always returned.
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
