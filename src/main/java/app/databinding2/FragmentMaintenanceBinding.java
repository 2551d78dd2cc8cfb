/*
 * Concrete binding for the maintenance selection page (fragment_maintenance): a LinearLayout root with
 * the tabs that switch to the theme and course pages. The MaintenanceClickHandler (id 6, bit 0x1) is
 * read at click time; bit 0x2 marks a full invalidation, on which the click callbacks are attached.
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

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.courseselect.SelectMaintenanceFragment.MaintenanceClickHandler;

/**
 * Implements ClickCallback.Listener so that both tab listeners, each built with its own id, route
 * their clicks back into _internalCallbackOnClick.
 */
public class FragmentMaintenanceBinding extends ViewDataBinding implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 of the bindings array is the root, and these entries place the two tabs in slots
        // 1 and 2, which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_tab_one, 1);
        sViewsWithIds.put(R.id.tv_tab_three, 2);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tabOne;
    @NonNull
    public final TextView tabThree;
    // listeners
    @NonNull
    public final View.OnClickListener tabOneClickListener;
    @NonNull
    public final View.OnClickListener tabThreeClickListener;
    // variables
    @Nullable
    public MaintenanceClickHandler callback;
    // dirty bits: 0x1 callback, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentMaintenanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentMaintenanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which agrees with onFieldChange never
        // reporting a change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabOne = (TextView) bindings[1];
        this.tabThree = (TextView) bindings[2];
        // Links the root view to this binding so that it can later be looked up from the view.
        setRootTag(root);
        // Callback id 1 reaches onTabOneClick.
        this.tabOneClickListener = new ClickCallback(this, 1);
        // Callback id 2 reaches onTabThreeClick.
        this.tabThreeClickListener = new ClickCallback(this, 2);
        // Schedules the first executeBindings, and only that pass attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR, so the initial -1 is narrowed to just the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout does not declare that
        // variable.
        if (6 == variableId) {
            setCallback((MaintenanceClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallback(@Nullable MaintenanceClickHandler callback) {
        this.callback = callback;
        synchronized (this) {
            // executeBindings does nothing for bit 0x1 alone, because the click path reads the
            // callback field when a tab is pressed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a field change is never reported.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setCallback that runs during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks are attached on a full invalidation only; they read the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tabOne.setOnClickListener(this.tabOneClickListener);
            this.tabThree.setOnClickListener(this.tabThreeClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // An unknown sourceId falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // The local copy makes the null check and the call use the same handler even if
                // setCallback replaces it in between; a null handler makes the click a no-op.
                MaintenanceClickHandler callback = this.callback;
                if (callback != null) {
                    callback.onTabOneClick();
                }
                break;
            }
            case 2: {
                MaintenanceClickHandler callback = this.callback;
                if (callback != null) {
                    callback.onTabThreeClick();
                }
                break;
            }
        }
    }
}
