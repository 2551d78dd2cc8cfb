/*
 * Concrete binding for a class-and-training list item. It finds the time, content and address text
 * views through mapBindings and passes them to its superclass, keeping only the root layout
 * itself. The constructor ends with invalidateAll(), which sets the dirty flags to 0x2 and
 * schedules a rebind. No variable drives any view, so executeBindings() only clears those flags,
 * and hasPendingBindings() returns false again after that.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class ClassAndTrainItemBinding extends BaseItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: time goes to slot 1, content to slot 2 and
     * address to slot 3. Slot 0 is left for the root layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.tv_address, 3);
    }

    public ClassAndTrainItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the views into a four-slot array, one slot for the root and one for each id
        // above, before the three-argument constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ClassAndTrainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the slots in the order 3, 2, 1, which is address, content, time.
        // This order must match its parameter order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view, so the tag no longer holds a
        // binding marker.
        this.rootLayout.setTag(null);

        // Records this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits instead of OR-ing them in, so after this call only
                // bit 0x2 is pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. The field starts with all bits set, but the constructor's
     * invalidateAll() call replaces that with 0x2.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the bean variable
        if (4 == variableId) {
            setBean((ClassAndTrainBean) variable);
        }
        else {
            // Any id other than 4 is reported as not handled, so the caller can try another
            // binding.
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(ClassAndTrainBean bean) {}

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a rebind has nothing to apply and only resets the
            // flags under the same lock the setters use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Root view of the item, taken from slot 0 of the bindings array.
     */
    public final LinearLayout rootLayout;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
