/*
 * Concrete binding for item_trip_lianxiren: a LinearLayout root with the views
 * ClassCourseLearnFragment reads by id (tv_bzr_name, tv_bzr_phone, tv_bzr_email, tv_fbzr_name,
 * tv_fbzr_phone, tv_fbzr_email). No variables are bound, so executeBindings only clears the dirty
 * flags.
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
 * Extends ViewDataBinding directly with no variables, so its work is mapping the seven views and
 * keeping the dirty-flag protocol.
 */
public class TeacherInfoBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root, so
        // tv_bzr_name lands in bindings[1] and tv_fbzr_email in bindings[6].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bzr_name, 1);
        sViewsWithIds.put(R.id.tv_bzr_phone, 2);
        sViewsWithIds.put(R.id.tv_bzr_email, 3);
        sViewsWithIds.put(R.id.tv_fbzr_name, 4);
        sViewsWithIds.put(R.id.tv_fbzr_phone, 5);
        sViewsWithIds.put(R.id.tv_fbzr_email, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvBzrName;
    @NonNull
    public final TextView tvBzrPhone;
    @NonNull
    public final TextView tvBzrEmail;
    @NonNull
    public final TextView tvFbzrName;
    @NonNull
    public final TextView tvFbzrPhone;
    @NonNull
    public final TextView tvFbzrEmail;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public TeacherInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root in slot 0 plus the six mapped ids, so a new view needs
        // both a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TeacherInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.tvBzrName = (TextView) bindings[1];
        this.tvBzrPhone = (TextView) bindings[2];
        this.tvBzrEmail = (TextView) bindings[3];
        this.tvFbzrName = (TextView) bindings[4];
        this.tvFbzrPhone = (TextView) bindings[5];
        this.tvFbzrEmail = (TextView) bindings[6];
        setRootTag(root);
        // Leaves the binding marked pending until the first executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, as 0x1 is the only flag.
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind that ends in executeBindings clearing the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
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
        // No observable objects are tracked, so a change never asks for a rebind.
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
