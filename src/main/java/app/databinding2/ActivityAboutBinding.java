/*
 * Concrete binding for the about screen (activity_about): a LinearLayout root with the included
 * default title bar, the version text and five clickable rows, handed to RelativeRowBinding. setTitle
 * stores the title and the next pass hands it to the title bar; invalidateAll, hasPendingBindings
 * and setLifecycleOwner reach the title bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

/**
 * Binds the about screen from an eight-slot view array that mapBindings fills from the inflated
 * tree. The rows and the version text go up to RelativeRowBinding, while the root LinearLayout and
 * the included title bar stay here, with the title bar registered as a child binding. mDirtyFlags
 * holds two bits, title and full rebind, and each method here reads or writes it under
 * synchronized(this). The constructor ends with invalidateAll, so the first pass always pushes the
 * title, even a null one.
 */
public class ActivityAboutBinding extends RelativeRowBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots: 0 is the root LinearLayout, 1 the included title bar and 2 to 7 the id'd
        // views below; mapBindings must be given the same size.
        sIncludes = new IncludedLayouts(8);
        // The root in slot 0 includes layout_default_titlebar, and mapBindings puts that layout's
        // binding in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Each value is the array slot mapBindings stores that view in; the constructor casts the
        // same slot numbers back.
        sViewsWithIds.put(R.id.tv_version, 2);
        sViewsWithIds.put(R.id.rl_row_one, 3);
        sViewsWithIds.put(R.id.rl_row_two, 4);
        sViewsWithIds.put(R.id.rl_row_three, 5);
        sViewsWithIds.put(R.id.rl_row_four, 6);
        sViewsWithIds.put(R.id.rl_row_five, 7);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBarBinding2 titleBar;
    // variables
    // dirty bits: 0x1 mTitle, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityAboutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Inflation entry point: mapBindings walks root once with the two tables above and returns
        // the filled array that the other constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 7, 6, 3, 5, 4, 2, which follows the superclass
        // constructor's parameters rather than slot order; local field count 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[7]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag the layout left on the root for mapBindings; setRootTag below then
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        // Registers the title bar as a child of this binding, so its rebind requests run through
        // this binding's pass.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the field's initial -1 with the full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because a full rebind already covers the title bit.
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
        // This binding's own bits are checked first; when they are clear, pending work inside the
        // title bar still counts.
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 15 is handled; any other id returns false and stores nothing, and a value that
        // is not a TitleData throws ClassCastException at the cast.
        if (15 == variableId) {
            setTitle((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable TitleData mTitle) {
        // Writes the superclass field that executeBindings reads; null is allowed and reaches the
        // title bar as null.
        this.mTitle = mTitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Schedules a pass instead of binding now, so several setTitle calls made before it
        // collapse into one push of the latest title.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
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
        // Copying and clearing under the lock means a setTitle that lands during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x2, after setTitle alone they are 0x1,
        // and either one masked by 0x3 is nonzero, so the title is pushed; flags of 0 skip the
        // push.
        TitleData mTitle = this.mTitle;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            titleBar.setTitle(mTitle);
        }
        // Runs the title bar's own pending bindings in this pass, after setTitle above so that it
        // sees the new title.
        executeBindingsOn(titleBar);
    }
}
