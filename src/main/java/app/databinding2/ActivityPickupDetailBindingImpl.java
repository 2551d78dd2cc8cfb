/*
 * Binds a detail screen whose only variable, the title data, is forwarded to an included title-bar
 * binding. The static tables tell mapBindings where each view lands in a 16-slot array, and the
 * constructor reads views from those slots and marks everything dirty. Setters set a bit and
 * request a rebind; executeBindings later takes the bits and pushes the title to the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityPickupDetailBindingImpl extends ActivityPickupDetailBinding {
    /**
     * Slot 0, the root layout, holds one include whose binding is placed in slot 1. The size must
     * equal the 16 passed to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray VIEW_IDS;
    // bit 0: title data changed, bit 1: full rebind
    public long dirtyFlags = -1L;
    public final LayoutDefaultTitlebarBinding titleBar;
    public final LinearLayout rootLayout;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1}, new int[]{R.layout.layout_default_titlebar});
        VIEW_IDS = new SparseIntArray();
        // Each id maps to a fixed slot, and the second constructor casts slots 2 to 15 by these
        // positions, so the table and the casts must change together.
        VIEW_IDS.put(R.id.tv_name, 2);
        VIEW_IDS.put(R.id.tv_info1, 3);
        VIEW_IDS.put(R.id.tv_flight_number, 4);
        VIEW_IDS.put(R.id.tv_time, 5);
        VIEW_IDS.put(R.id.iv_head, 6);
        VIEW_IDS.put(R.id.tv_chexing1, 7);
        VIEW_IDS.put(R.id.tv_chexing2, 8);
        VIEW_IDS.put(R.id.tv_from_start, 9);
        VIEW_IDS.put(R.id.tv_to_end, 10);
        VIEW_IDS.put(R.id.tv_siji, 11);
        VIEW_IDS.put(R.id.tv_fuban, 12);
        VIEW_IDS.put(R.id.tv_remark, 13);
        VIEW_IDS.put(R.id.tv_address, 14);
        VIEW_IDS.put(R.id.tv_send_time, 15);
    }

    public ActivityPickupDetailBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Only variable id 15 is accepted; any other id returns false so the caller knows this
        // binding has no such variable.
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
        // Work still pending in the child title bar counts as pending here too, even when this
        // binding's own flags are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any partial bits with the full-rebind bit. executeBindings treats it like a
            // title change, because 2 & 3 is nonzero.
            dirtyFlags = 2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public ActivityPickupDetailBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ImageView) bindings[6], (TextView) bindings[14], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[12],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[15],
                (TextView) bindings[11], (TextView) bindings[5], (TextView) bindings[10]);
        titleBar = (LayoutDefaultTitlebarBinding) bindings[1];
        setContainedBinding(titleBar);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root layout and attaches this binding to the
        // root view before the first invalidateAll.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitleData(TitleData data) {
        titleData = data;
        synchronized (this) {
            // For example, after a setTitleData the flags are at least 1, and 1 & 3 is nonzero, so
            // the next pass pushes the new title.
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
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets fresh bits for the next pass instead of having them wiped.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        TitleData data = titleData;
        if ((flags & 3L) != 0L) {
            titleBar.setTitle(data);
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
