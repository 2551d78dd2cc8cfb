/*
 * Binds a layout of four slots: the root, an included title bar in slot 1, a tab layout and a view
 * pager. The title bar goes to the superclass, which holds it as titleBar, together with the tab
 * and pager views. Title data flows from setTitleData through executeBindings into titleBar, with
 * its dirty bits one place higher than a single-variable layout would use.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class InvoiceTabBinding extends ApplyInvoiceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayout mRoot;

    // 0x2: title data changed, 0x4: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_invoice_tab, 2);
        sViewsWithIds.put(R.id.my_invoice_vp, 3);
    }

    public InvoiceTabBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public InvoiceTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument is 1 rather than 0, so the superclass is given one local field slot.
        // onFieldChange below still reports no change for it.
        super(bindingComponent, root, 1
                , (TitleBarBinding2) bindings[1]
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits here are shifted relative to the sibling bindings: 0x2 is the title data
            // and 0x4 is full invalidation. Masks in executeBindings() must use these values.
            mDirtyFlags = 0x4L;
        }
        // Invalidates the include as well, so its views rebind in the same pass.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also makes this binding report pending work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 15 is the binding variable id of the title data
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // Uses 0x2 rather than 0x1. This must match the 0x6 mask in executeBindings().
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a bit set by a setter during the pass
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Example: the constructor leaves 0x4, and setTitleData adds 0x2, giving 0x6. Either bit
        // passes this mask. A mask of 0x3 would miss the full-invalidation bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setTitle(titleData);
        }
        // Runs the include's pending bindings after it has been given the title data.
        executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
