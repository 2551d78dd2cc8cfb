/*
 * Binds a screen holding one ListView under the shared title bar layout, which lives as a separate
 * contained binding. The constructor maps three slots, hands the list to the superclass and
 * schedules a full pass. setTitleData stores the title and marks a bit; executeBindings copies it
 * into the title bar and then flushes the title bar in the same pass. Invalidation, pending checks
 * and the lifecycle owner are all passed on to the title bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityMultiExamBinding extends TitleListBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final TitleBarBinding2 includedLayoutTitlebar;

    public long mDirtyFlags = -1L;

    static {
        // The title bar layout sits inside the view in slot 0 and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lv_multi_exam, 2);
    }

    public ActivityMultiExamBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the root LinearLayout, 1 the title bar binding and 2 the ListView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ActivityMultiExamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ListView) bindings[2]);
        this.includedLayoutTitlebar = (TitleBarBinding2) bindings[1];
        // Lets the title bar route its rebind requests through this binding.
        setContainedBinding(includedLayoutTitlebar);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind; setTitleData adds 1, and executeBindings tests both with 0x3.
            mDirtyFlags = 2L;
        }
        includedLayoutTitlebar.invalidateAll();
        
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true while the title bar still has work, even when this binding has none.
        if (includedLayoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only 15, the titleData variable, is accepted; any other id returns false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar's observers on the same lifecycle as this screen.
        includedLayoutTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Taking and clearing the bits under one lock lets a concurrent setter mark the next
            // pass without losing its change.
            this.mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // A full rebind (2) or a new title (1) both pass the 0x3 mask, so the title bar gets
        // titleData even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedLayoutTitlebar.setTitle(titleData);
        }
        // Flushes the title bar right after it was given its title.
        ViewDataBinding.executeBindingsOn(includedLayoutTitlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
