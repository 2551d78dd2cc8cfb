/*
 * Binds a timetable list item. The constructor resolves four views, passes the three found by id
 * to TimetableBinding and keeps the root LinearLayout here. After that the binding tracks only a
 * refresh flag, which executeBindings clears without writing to any view.
 */
package app.databinding2;

import android.view.View;

public class ItemHisclasBinding extends TimetableBinding {

    /**
     * Null because no included layout here needs a nested binding.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 3, leaving slot 0 for the tagged root.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot must agree with the cast at that index in the second constructor. Note the
        // order there: train_classroom in slot 3 is passed first.
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.train_date, 1);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.train_name, 2);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.train_classroom, 3);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutRoot;

    /**
     * 4 slots: the root plus the three id entries.
     */
    public ItemHisclasBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemHisclasBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root. Its binding tag is cleared once the reference is held.
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2, the only bit this class defines, and schedules a pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1 is accepted, as a TmsTimetableEntity; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setTimetable((hw.code.learningcloud.pojo.TmsTimetableEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTimetable(@androidx.annotation.Nullable hw.code.learningcloud.pojo.TmsTimetableEntity Timetable) {
    }

    /**
     * No view takes a bound value, so a pass only resets the flags to 0.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): all, set by invalidateAll
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
