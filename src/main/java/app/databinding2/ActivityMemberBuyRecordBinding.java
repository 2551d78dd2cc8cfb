/*
 * Binds a LinearLayout screen that includes the default title bar with a RecyclerView below it,
 * built on RecordListBinding. Setting TitleData marks bit 0x2 and requests a pass, while
 * invalidateAll marks bit 0x4 and invalidates the title bar. executeBindings copies the title into
 * the title bar when either bit is set, then flushes the title bar's own bindings. The lifecycle
 * owner and the pending-binding check are forwarded to the title bar too.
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

public class ActivityMemberBuyRecordBinding extends RecordListBinding { 

    @Nullable 
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    public static final android.util.SparseIntArray sViewsWithIds;
    static { 
        // There are three indices: the root at 0, the included layout_default_titlebar binding at
        // 1 under the root, and the rv_member_record list at 2.
        sIncludes =  new IncludedLayouts(3); 
            sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"},new int[]{1},new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_member_record, 2); 
    } 
    public long mDirtyFlags = -1L;
    @NonNull 
    public final android.widget.LinearLayout layout; 

    public ActivityMemberBuyRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    } 
    public ActivityMemberBuyRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is passed as titleBar and index 2 as the list view argument.
        super(bindingComponent, root, 1
            , (app.databinding2.TitleBarBinding2) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.layout = (android.widget.LinearLayout) bindings[0]; 
        this.layout.setTag(null); 
        setRootTag(root); 
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else { 
            variableSet = false; 
        } 
            return variableSet;
    }
    public void setTitleData(@Nullable TitleData TitleData) {
        this.titleData = TitleData;
        synchronized(this) {
            // ORs in bit 0x2 so that a pending 0x4 from invalidateAll is kept. The id reported
            // next is the one setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) { 
        super.setLifecycleOwner(lifecycleOwner); 
        titleBar.setLifecycleOwner(lifecycleOwner); 
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Read after the flags are cleared. A setTitleData that races in therefore sets 0x2
            // again and schedules another pass, so the value is not lost.
            TitleData titleData = this.titleData;
        // Flags of 0x2 (title set) or 0x4 (full invalidation) both give a nonzero AND with 0x6,
        // while flags of 0 skip the setTitle call.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitle(titleData);
        }
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x4 alone. The title bar is invalidated separately
                // because its flags live in its own binding.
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
        // A title bar with pending work keeps this method returning true even after this binding's
        // own flags are cleared.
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
