/*
 * Binds the trip screen: three text fields and a list container under the shared title bar, which
 * is included as its own binding. The constructor fills six slots, passes the trip views to the
 * superclass and schedules a full pass. setTitleData stores the title and a dirty bit;
 * executeBindings hands it to the title bar and then flushes the title bar. Invalidation, pending
 * checks and the lifecycle owner are passed on to the title bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityTripBinding extends InfoBarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout layoutTrip;

    @NonNull
    public final TitleBarBinding2 includedLayoutTitlebar;

    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the view hosting layout_default_titlebar, and slot 1 receives the binding for
        // that include.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_trip_title, 2);
        sViewsWithIds.put(R.id.tv_trip_date, 3);
        sViewsWithIds.put(R.id.tv_trip_days, 4);
        sViewsWithIds.put(R.id.ll_trip, 5);
    }

    public ActivityTripBinding(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 the layoutTrip root, 1 the title bar binding, 2–5 the trip views in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityTripBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order after the 0 is ll_trip, tv_trip_date, tv_trip_days, tv_trip_title,
        // which differs from slot order; each cast must line up with the superclass constructor's
        // parameter list.
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[2]);
        this.includedLayoutTitlebar = (TitleBarBinding2) bindings[1];
        // Makes the title bar report its rebind requests through this binding.
        setContainedBinding(includedLayoutTitlebar);
        this.layoutTrip = (LinearLayout) bindings[0];
        this.layoutTrip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 marks a full rebind; setTitleData sets 1; the 0x3 mask in executeBindings tests
            // both.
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
        // Pending work left in the title bar keeps this binding reported as pending.
        if (includedLayoutTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15, the titleData variable, is stored; other ids return false.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Schedules a pass rather than binding now, so repeated setter calls end in one
        // executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar's observers on this screen's lifecycle.
        includedLayoutTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // A full rebind (2) or a new title (1) both pass 0x3, so titleData is pushed even when it
        // is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.includedLayoutTitlebar.setTitle(titleData);
        }
        // Flushes the title bar after it received its title.
        ViewDataBinding.executeBindingsOn(includedLayoutTitlebar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
