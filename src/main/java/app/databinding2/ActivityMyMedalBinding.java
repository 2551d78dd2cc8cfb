/*
 * Concrete binding that fills a TitleLinearBinding from three slots: the root LinearLayout in 0,
 * the included default title bar in 1, and the ll_xbtc layout in 2 as actionButton. TitleData
 * arriving through setData or variable id 15 is stored in mData and marked with bit 0x1. It is
 * forwarded to the title bar on the next executeBindings, which then flushes the bar's own
 * bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityMyMedalBinding extends TitleLinearBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBarBinding2 titleBar;
    public long mDirtyFlags = -1L;

    static {
        // Declares that slot 0 includes layout_default_titlebar bound into slot 1. mapBindings
        // uses this to place a TitleBarBinding2 there rather than a plain view.
        INCLUDES = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_xbtc, 2);
    }

    public ActivityMyMedalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    public ActivityMyMedalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]);

        this.titleBar = ((TitleBarBinding2) bindings[1]);
        setContainedBinding(this.titleBar);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checking the title bar as well means a change inside it alone still reports pending
        // work, even when this binding's own flags are 0.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidates the included title bar along with this binding, so the next pass redraws
        // both from scratch.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData data = this.mData;
        // pass the title data on to the included title bar
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle(data);
        }
        // Runs the title bar's pending bindings even when no flag was set here, so its own changes
        // apply in this pass. It comes after setData, so the bar evaluates with the new data.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setData(@Nullable TitleData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
