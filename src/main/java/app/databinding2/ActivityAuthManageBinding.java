/*
 * Concrete binding for the authorization management screen (activity_auth_manage): a LinearLayout
 * root with the included default title bar, the switch row with its SwitchButton, the hint row and
 * the four item icons. setTitle stores the title and the next pass hands it to the title bar;
 * invalidateAll, hasPendingBindings and setLifecycleOwner reach the title bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.suke.widget.SwitchButton;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

/**
 * Passes seven of the nine mapped slots to AuthManageBinding and keeps the root and the included
 * title bar itself, registering the bar as a child binding. The title variable lives in the
 * superclass. setTitle, or setVariable with id 15, sets dirty bit 0x1, and invalidateAll sets 0x2.
 * Each pass copies and clears mDirtyFlags under synchronized(this), hands the title to the bar
 * when either bit is set, then runs the bar's own bindings.
 */
public class ActivityAuthManageBinding extends AuthManageBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 is the root, 1 the title bar and 2 to 8 the id'd views.
        sIncludes = new IncludedLayouts(9);
        // The root at slot 0 includes layout_default_titlebar, whose binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the constructor casts back from; for example, switch_auth in slot
        // 3 becomes the SwitchButton argument.
        sViewsWithIds.put(R.id.rl_auth_switch, 2);
        sViewsWithIds.put(R.id.switch_auth, 3);
        sViewsWithIds.put(R.id.ll_auth_hint, 4);
        sViewsWithIds.put(R.id.iv_auth_first, 5);
        sViewsWithIds.put(R.id.iv_auth_second, 6);
        sViewsWithIds.put(R.id.iv_auth_third, 7);
        sViewsWithIds.put(R.id.iv_auth_fourth, 8);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBarBinding2 titleBar;
    // variables
    // dirty bits: 0x1 title, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityAuthManageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array that the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ActivityAuthManageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order 5, 6, 7, 8, 4, 2, 3: the four icons first, then the hint row, the switch row and
        // the switch, matching the superclass constructor rather than slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (ImageView) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[2]
                , (SwitchButton) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Registers the title bar as a child, so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the title is pushed even when it is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any bits, since a full rebind covers the title.
            mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts even when this binding's own bits are clear.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is handled; any other id returns false, and a non-TitleData value fails the
        // cast with ClassCastException.
        if (15 == variableId) {
            setTitle((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable TitleData title) {
        // Writes the superclass field that executeBindings reads; null is allowed.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Schedules a pass rather than binding now, so repeated setTitle calls collapse into one
        // push.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setTitle during the pass sets its bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x2 after construction or 0x1 after setTitle are nonzero under the 0x3
        // mask and push the title, while flags 0 skip it.
        TitleData title = this.title;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            titleBar.setTitle(title);
        }
        // Runs the title bar's own pending bindings after its title has been set.
        executeBindingsOn(titleBar);
    }
}
