/*
 * Concrete binding for the course activation screen (activity_active_course): a LinearLayout root
 * with the included default title bar, the activation-code input, the count text, a SmartRefreshLayout
 * around the course list and the activate button. setTitleData stores the title and the next pass
 * hands it to the title bar; invalidateAll, hasPendingBindings and setLifecycleOwner reach the title
 * bar too.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

/**
 * Unpacks a seven-slot view array into ActiveCourseBinding and keeps only the root LinearLayout
 * and the dirty flags itself. The includedTitlebar and titleData fields used here come from that
 * superclass. setTitleData, or setVariable with id 15, sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings clears the flags under synchronized(this), then pushes the title into
 * includedTitlebar and runs that bar's pass.
 */
public class ActivityActiveCourseBinding extends ActiveCourseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: 0 is the root, 1 the title bar and 2 to 6 the id'd views.
        sIncludes = new IncludedLayouts(7);
        // The root at slot 0 includes layout_default_titlebar, and its binding fills slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the indexes the constructor reads.
        sViewsWithIds.put(R.id.et_active_code, 2);
        sViewsWithIds.put(R.id.tv_active_count, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_active, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // variables
    // dirty bits: 0x1 titleData, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityActiveCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the array that the next constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityActiveCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 2, 1, 5, 4, 6, 3 to match the superclass constructor's parameters
        // rather than slot order; the title bar binding from slot 1 is one of them.
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (TitleBarBinding2) bindings[1]
                , (RecyclerView) bindings[5]
                , (SmartRefreshLayout) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag on the root; setRootTag then stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the title is pushed even while it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, since a full rebind covers the title bit.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the superclass's title bar as well, so its views rebind too.
        includedTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's bits clear, pending work in the title bar still counts.
        return includedTitlebar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than 15 returns false and stores nothing; a non-TitleData value throws
        // ClassCastException.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        // Writes the superclass field that executeBindings reads; null is allowed.
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        // Schedules a pass, so several setters before it share one executeBindings.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the title bar the same lifecycle owner as this binding.
        includedTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock lets a setTitleData that arrives mid-pass set its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags 0x1 or 0x2 are nonzero under the 0x3 mask and push the title, while flags
        // 0 leave the title bar alone.
        TitleData titleData = this.titleData;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x3L) != 0) {
            includedTitlebar.setTitle(titleData);
        }
        // Runs the title bar's pending work after it has received the title.
        executeBindingsOn(includedTitlebar);
    }
}
