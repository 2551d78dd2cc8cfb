/*
 * Binds a layout made of a root and one RecyclerView found by id, and passes the RecyclerView to
 * the superclass. It has no variables, so the dirty flag only marks that a first pass is still
 * owed until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.HiTrainingAcademy.R;
import androidx.databinding.DataBindingComponent;

public class ListBinding extends ListBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's id to slot 1. Slot 0 is the root, which makes the two slots passed
     * to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mRoot;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_list, 1);
    }

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast to RecyclerView must match the view found for slot 1, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read on the root. setRootTag then attaches this binding
        // to the root view.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled pass starts only after every view field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit. It is set by the constructor's invalidateAll() call.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so executeBindings() only clears the flags so that hasPendingBindings() returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
