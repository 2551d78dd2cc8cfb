/*
 * Binds a LinearLayout screen that includes the default title bar above a TabLayout and a
 * ViewPager, passing them to TabPagerBinding4. The title flows from setVariable or setTitleData
 * into titleData, bit 0x2 and a rebind request. executeBindings then hands it to the title bar and
 * flushes the title bar's bindings. invalidateAll forces the same path through bit 0x4 and also
 * invalidates the title bar, and hasPendingBindings checks both this binding and the title bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityMyPayOrderBinding extends TabPagerBinding4 { 

    @Nullable 
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    public static final android.util.SparseIntArray sViewsWithIds;
    static { 
        // There are four indices: 0 is the root, 1 the included title bar's binding, 2 the
        // my_report_tab tabs and 3 the pay_order_vp pager.
        sIncludes =  new IncludedLayouts(4); 
            sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"},new int[]{1},new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_report_tab, 2); 
        sViewsWithIds.put(R.id.pay_order_vp, 3); 
    } 
    public long mDirtyFlags = -1L;
    @NonNull 
    public final android.widget.LinearLayout layout; 

    public ActivityMyPayOrderBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    } 
    public ActivityMyPayOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.databinding2.TitleBarBinding2) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.layout = (android.widget.LinearLayout) bindings[0]; 
        this.layout.setTag(null); 
        // The tag mapBindings used on the root has just been cleared. setRootTag now stores this
        // binding on the root view so it can be looked up from there.
        setRootTag(root); 
        // Schedules the first pass. The flags are 0x4 at that point, so the title bar receives the
        // current titleData, which is null until it is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the title id is accepted. Any other id leaves the state unchanged and returns
        // false.
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else { 
            variableSet = false; 
        } 
            return variableSet;
    }
    @Override
    public void setTitleData(@Nullable TitleData TitleData) {
        this.titleData = TitleData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) { 
        super.setLifecycleOwner(lifecycleOwner); 
        // The child receives the same owner, so both bindings follow one lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner); 
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            TitleData titleData = this.titleData;
        // Bits 0x2 (title set) and 0x4 (full invalidation) share this branch. With flags 0x6, the
        // title is still set only once.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitle(titleData);
        }
        // Runs unconditionally, so bindings the title bar has pending from its own invalidation
        // still run when this binding's flags are 0.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar keeps this method returning true even after this binding's own flags
        // are cleared.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false; 
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
