/*
 * Concrete binding for a screen that includes the default title bar and binds TitleData into it.
 * mapBindings fills three slots: the root LinearLayout in 0, the included TitleBarBinding2 in 1,
 * and the tv_return view in 2. setTitleData stores the data, sets bit 0x1 and requests a rebind.
 * executeBindings then forwards the data to the title bar and flushes that bar's own bindings in
 * the same pass. Pending checks, invalidation and lifecycle owners all cascade to the included
 * binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityBindSuccessBinding extends BindSuccessBinding {
    @Nullable
    public static final IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout2;
    @NonNull
    public final TitleBarBinding2 rootLayout0;
    /**
     * Bit 0x1 marks new TitleData and bit 0x2 a full invalidation. -1 leaves every bit set until
     * the constructor's invalidateAll replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 includes layout_default_titlebar, whose binding lands in slot 1. The 3 is the
        // slot count, matching the count passed to mapBindings.
        INCLUDES = new IncludedLayouts(3);
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_return, 2);
    }

    public ActivityBindSuccessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    public ActivityBindSuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.rootLayout0 = ((TitleBarBinding2) bindings[1]);
        setContainedBinding(this.rootLayout0);
        this.rootLayout2 = ((LinearLayout) bindings[0]);
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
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
        if (rootLayout0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        rootLayout0.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rootLayout0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setTitleData arriving mid-pass sets bit
        // 0x1 again and schedules another pass rather than being lost. Example: construction
        // leaves 2, setTitleData makes it 3, and this pass sees 3 & 0x3 = 3 and pushes the data.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData data = this.mTitleData;
        // pass the title data on to the included title bar
        if ((dirtyFlags & 0x3) != 0) {
            this.rootLayout0.setTitle(data);
        }
        executeBindingsOn(this.rootLayout0);
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.mTitleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1;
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
