/*
 * Binds a list screen with an included title bar, a SmartRefreshLayout, an EmptyLayout and a
 * RecyclerView. The title is the only bound variable. setTitle stores it and sets bit 0x1, invalidateAll()
 * sets bit 0x2 and refreshes the title bar too, and executeBindings() forwards the title to the title bar
 * whenever either bit was pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityTrainconfigSelectBinding extends EmptyRefreshBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 1 becomes the TitleBarBinding2; the three ids below fill slots 2 to 4.
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{hw.code.HiTrainingAcademy.R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.refresh_layout, 2);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.emptyLayout, 3);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.course_list_rv, 4);
    }

    public final LinearLayout root;

    public final TitleBarBinding2 titleBar;

    public long dirtyFlags = -1;

    public ActivityTrainconfigSelectBinding(DataBindingComponent component, View view) {
        // 5 slots: root 0, title bar 1, refresh layout 2, empty layout 3 and list 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false without casting the variable.
        if (15 == variableId) {
            setTitle((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public ActivityTrainconfigSelectBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base class takes the list, the empty layout and the refresh layout in that order,
        // which reverses their slots 4, 3 and 2.
        super(component, view, 0, (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (hw.code.learningcloud.view.EmptyLayout) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                );
        // Assigned before invalidateAll() below, since invalidateAll() calls titleBar.invalidateAll().
        this.titleBar = (TitleBarBinding2) bindings[1];
        setContainedBinding(this.titleBar);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(hw.code.learningcloud.pojo.TitleData title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are swapped to zero inside the lock so that a concurrent setTitle is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData title = this.title;
        // Example: invalidateAll() followed by setTitle leaves 0x3, and 0x3 & 0x3 = 3, so a single push covers
        // both.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle(title);
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
