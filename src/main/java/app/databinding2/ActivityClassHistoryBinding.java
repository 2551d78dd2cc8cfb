/*
 * Binds a screen whose LinearLayout root includes the default title bar above a refresh layout, an
 * empty-state layout and a RecyclerView. The constructor maps the views, passes them to
 * RefreshListBinding6 and schedules a full pass. setTitleData stores the title and sets bit 0x2,
 * while invalidateAll sets bit 0x4 and also invalidates the title bar. executeBindings pushes the
 * title to the title bar when either bit is set, then runs the title bar's own pending bindings.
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

public class ActivityClassHistoryBinding extends RefreshListBinding6 { 

    @Nullable 
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable 
    public static final android.util.SparseIntArray sViewsWithIds;
    static { 
        // There are five indices: 0 is the root, 1 is the included title bar's binding, and 2 to 4
        // are the id lookups below. The include of layout_default_titlebar is declared on the view
        // at index 0.
        sIncludes =  new IncludedLayouts(5); 
            sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"},new int[]{1},new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2); 
        sViewsWithIds.put(R.id.id_face_emptyLayout, 3); 
        sViewsWithIds.put(R.id.face_list_rv, 4); 
    } 
    public long mDirtyFlags = -1L;
    @NonNull 
    public final android.widget.LinearLayout layout; 

    public ActivityClassHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    } 
    public ActivityClassHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives recyclerView from index 4, statusLayout from 3, titleBar from 1
        // and refreshLayout from 2, matching the ids registered above.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (hw.code.learningcloud.view.EmptyLayout) bindings[3]
            , (app.databinding2.TitleBarBinding2) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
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
    @Override
    public void setTitleData(@Nullable TitleData TitleData) {
        this.titleData = TitleData;
        synchronized(this) {
            // Bit 0x2 means the title changed. It is ORed in, so a pending 0x4 from invalidateAll
            // is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) { 
        super.setLifecycleOwner(lifecycleOwner); 
        // Passes the owner to the included title bar as well, so both bindings use the same
        // lifecycle owner.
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
        // 0x6 covers both bits. After only setTitleData the flags are 0x2, and 0x2 & 0x6 = 0x2, so
        // the title is pushed. After invalidateAll they are 0x4, which also matches, and a null
        // title is passed through as is.
        if ((dirtyFlags & 0x6L) != 0) {
            titleBar.setTitle(titleData);
        }
        // Runs the title bar's pending bindings right after setTitle, so the new title reaches its
        // views in this same pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops the initial -1 so that only bit 0x4
                // remains set.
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
        // Pending work in the title bar counts too, so a caller waiting on this binding also waits
        // for the child.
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
