/*
 * Binds a layout of three slots: the root, an included title bar in slot 1 and a RichTextView in
 * slot 2, which goes to the superclass. Title data set through setVariable or setTitleData is
 * stored and marked with bit 0x1. The next executeBindings pushes it into the title bar and then
 * runs the title bar's own pending bindings. The methods below read and change the dirty flags
 * only inside synchronized blocks on this instance.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.richtextview.RichTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class TitleBarContentBinding extends TitleBarContentBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final TitleBarBinding2 mTitleBar;

    public final LinearLayout mRoot;

    // 0x1: title data changed, 0x2: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        // The include sits inside the root, slot 0, and is bound into slot 1. The array size, 3,
        // equals the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message_content, 2);
    }

    public TitleBarContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TitleBarContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RichTextView) bindings[2]
        );
        this.mTitleBar = (TitleBarBinding2) bindings[1];
        // Makes this binding the container of the include, so a rebind the title bar requests is
        // routed through this binding.
        setContainedBinding(mTitleBar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than OR-ing into them. The full-invalidation bit
            // alone is enough, because executeBindings() tests the mask 0x3 = 0x1 | 0x2.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so one pass refreshes both levels.
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mTitleBar.hasPendingBindings()) {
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
        // Stored without a null check. A null value reaches the title bar's setTitle unchanged.
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mTitleBar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Read and cleared together under the lock, so a bit set by a setter during this pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Example: flags of 0x1 from setTitleData pass the mask and the title is pushed. With 0,
        // nothing is pushed, but the include still runs its own pending work below.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mTitleBar.setTitle(titleData);
        }
        executeBindingsOn(mTitleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
