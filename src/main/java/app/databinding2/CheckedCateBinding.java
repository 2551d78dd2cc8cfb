/*
 * Shows one category's node name in a checked text view, in a layout of two slots. setCateList
 * stores the category, sets bit 0x1 and requests a rebind. executeBindings then copies the node
 * name into checkBox, or sets null when the category is null.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.CateList;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CheckedCateBinding extends CheckedCateBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mRoot;

    // 0x1: category changed, 0x2: everything invalidated
    public long mDirtyFlags = -1L;

    public CheckedCateBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0 is the root and 1 is checkBox. The id table is null, yet checkBox is still
        // read from slot 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public CheckedCateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatCheckedTextView) bindings[1]
        );
        // Clears the tag that mapBindings read on the checked view, the same step taken for the
        // root below.
        this.checkBox.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full invalidation is 0x2, and it is covered by the 0x3 mask in executeBindings().
            mDirtyFlags = 0x2L;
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
        // 4 is the binding variable id of the category
        if (4 == variableId) {
            setCateList((CateList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCateList(CateList cateList) {
        // Only stored here. The view is not touched until executeBindings runs.
        this.cateList = cateList;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared under the lock, so a setCateList call that runs during the pass
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cateListNodeName = null;
        hw.code.learningcloud.pojo.CateList cateList = this.cateList;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null category leaves the name null, so the text view is given null instead of
            // keeping the previous category's name.
            if (cateList != null) {
                cateListNodeName = cateList.getNodeName();
            }
        }
        // Example: setCateList on a fresh binding gives 0x2 | 0x1 = 0x3, which passes the mask.
        // TextViewBindingAdapter.setText compares with the current text and skips the update when
        // the contents are unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.checkBox, cateListNodeName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
