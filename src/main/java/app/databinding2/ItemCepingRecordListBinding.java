/*
 * Concrete binding for item_ceping_record_list: a LinearLayout root with the views
 * CePingRecordAdapter reads by id (tv_ceping_name, tv_ceping_time, tv_score, tv_delete_report,
 * tv_see_report). No variables are bound, so executeBindings only clears the dirty flags.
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
 * Keeps the root and five text views in final fields, taken from the array built by mapBindings.
 * Their text is set by the caller, not by this binding.
 */
public class ItemCepingRecordListBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers follow the order of the constructor's casts: tv_ceping_name is 1 and
        // tv_see_report is 5, with slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_ceping_name, 1);
        sViewsWithIds.put(R.id.tv_ceping_time, 2);
        sViewsWithIds.put(R.id.tv_score, 3);
        sViewsWithIds.put(R.id.tv_delete_report, 4);
        sViewsWithIds.put(R.id.tv_see_report, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCepingName;
    @NonNull
    public final TextView tvCepingTime;
    @NonNull
    public final TextView tvScore;
    @NonNull
    public final TextView tvDeleteReport;
    @NonNull
    public final TextView tvSeeReport;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemCepingRecordListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root slot plus the five mapped ids. If the map and the count disagree, a
        // slot is left null and its field with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemCepingRecordListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are tracked, so onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout tag after mapBindings has used it to locate the root.
        this.rootLayout.setTag(null);
        this.tvCepingName = (TextView) bindings[1];
        this.tvCepingTime = (TextView) bindings[2];
        this.tvScore = (TextView) bindings[3];
        this.tvDeleteReport = (TextView) bindings[4];
        this.tvSeeReport = (TextView) bindings[5];
        // Stores this binding on the root so it can be found from the view. It comes before
        // invalidateAll, so the object is complete before a rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit outright, replacing the -1 start value and any other
            // pending bits.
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

    /**
     * No id is accepted, so every call returns false and changes no state.
     */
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
        // Clearing the flags under the lock ends the pending state; hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
