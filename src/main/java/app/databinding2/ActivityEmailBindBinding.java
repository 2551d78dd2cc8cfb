/*
 * Binds the email-bind screen: a root linear layout, an included title bar and three views found
 * by id. Setting variable 15 stores a TitleData and sets bit 0x1 in dirtyFlags, and invalidateAll() requests a
 * full refresh with bit 0x2. Each executeBindings() pass takes and clears the flags under the lock, then pushes
 * the title into the title bar when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityEmailBindBinding extends TitleEditBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{hw.code.HiTrainingAcademy.R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.et_email, 2);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_tip, 3);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_bind, 4);
    }

    public final LinearLayout root;

    public final TitleBarBinding2 titleBar;

    public long dirtyFlags = -1;

    public ActivityEmailBindBinding(DataBindingComponent component, View view) {
        // 5 is one more than the highest slot, 4, that the three-argument constructor reads.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
            // This is an assignment, not an OR, so the 0x2 bit alone drives the next pass; the
            // mask 0x3 in executeBindings() still covers it.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public ActivityEmailBindBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        // Assigned before invalidateAll() runs below, because invalidateAll() calls titleBar.invalidateAll().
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
        // The flags are cleared before the title is read, so a setTitle from another thread after
        // the clear sets 0x1 again for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData title = this.title;
        // Example: after setTitle, 0x1 & 0x3 = 1 and the title is pushed; with no change, 0 & 0x3
        // = 0 and the push is skipped.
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
