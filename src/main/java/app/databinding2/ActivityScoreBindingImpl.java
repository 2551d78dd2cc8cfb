/*
 * Binds a score screen made of a tab layout and a view pager under an included title bar.
 * mapBindings fills four slots, and the title data, the only variable, is held here and forwarded
 * to the title-bar binding. Bit 0 marks a title change and bit 1 a full rebind, and
 * executeBindings pushes the title when either is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityScoreBindingImpl extends ActivityScoreBinding {
    /**
     * Four slots: the root at 0, the included title bar at 1, and the tab layout and view pager at
     * 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray VIEW_IDS;
    // bit 0: title data changed, bit 1: full rebind
    public long dirtyFlags = -1L;
    public final LayoutDefaultTitlebarBinding titleBar;
    public final LinearLayout rootLayout;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        VIEW_IDS = new SparseIntArray();
        // These ids place the tab layout at slot 2 and the view pager at slot 3, which the second
        // constructor casts in that order.
        VIEW_IDS.put(R.id.score_tl, 2);
        VIEW_IDS.put(R.id.score_vp, 3);
    }

    public ActivityScoreBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Any variable id other than 15 is ignored and reported as unhandled.
        if (15 == variableId) {
            setTitleData((TitleData) value);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
            // Because this overwrites rather than ORs, bits set earlier are dropped, but bit 1
            // covers every binding anyway.
            dirtyFlags = 2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public ActivityScoreBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TabLayout) bindings[2], (ViewPager) bindings[3]);
        titleBar = (LayoutDefaultTitlebarBinding) bindings[1];
        // Registers the included title-bar binding as a child of this binding, and
        // setLifecycleOwner also forwards the owner to it.
        setContainedBinding(titleBar);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // The flags start at -1, and invalidateAll replaces that with the full-rebind bit, so the
        // first pass always pushes the title.
        invalidateAll();
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            // For example, flags 0 become 1, and 1 & 3 is nonzero, so the next pass hands the new
            // title to the title bar.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            // The flags are read and zeroed in one locked step, so bits set by a setter during
            // this pass survive for the next one.
            this.dirtyFlags = 0L;
        }
        TitleData titleData = this.titleData;
        if ((flags & 3L) != 0L) {
            titleBar.setTitle(titleData);
        }
        // This runs after the title is pushed, so the child binds the new value in this same pass.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
