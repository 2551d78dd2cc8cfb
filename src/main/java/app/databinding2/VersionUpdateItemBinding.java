/*
 * Concrete binding for one row of a version history list. It finds the version, date and
 * update-log text views through mapBindings and passes them to its superclass, keeping only the
 * root layout itself. No variable drives any view, so executeBindings() only clears the dirty
 * flags that invalidateAll() set when the constructor ran.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

public class VersionUpdateItemBinding extends BaseVersionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Version goes to slot 1, date to slot 2 and the log to slot 3; slot 0 is the root layout.
        sViewsWithIds.put(R.id.tv_version, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_update_log, 3);
    }

    public VersionUpdateItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public VersionUpdateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets slots 2, 3, 1, which is date, log, version. This must follow its
        // parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the mapping tag on the root after it has been assigned.
        this.rootLayout.setTag(null);

        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Overwrites the flags with 0x1 before calling requestRebind(), so earlier bits are lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags count; after executeBindings() clears them, this
            // returns false until invalidateAll() runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is set from data, so the pass only resets the flags under the shared lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root view of the row, taken from slot 0.
     */
    public final LinearLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
