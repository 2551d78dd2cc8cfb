/*
 * Concrete binding for the teacher home page (fragment_home_teacher): a LinearLayout root with the
 * waiting, accepted and rejected task tabs (each with its count and underline), the task ViewPager,
 * the to-do ViewPager and its page indicator dots. No variables are bound, so executeBindings only
 * clears the dirty flags.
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
import androidx.viewpager.widget.ViewPager;

import hw.code.HiTrainingAcademy.R;

/**
 * Extends ViewDataBinding directly; each tab group takes three slots in a row (layout, count,
 * underline), then come the two pagers and the dots holder.
 */
public class FragmentHomeTeacherBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 12 with the root in slot 0 give the 13 passed to mapBindings; adding a view
        // means a new slot here, a new field, a cast and a larger count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_waiting, 1);
        sViewsWithIds.put(R.id.tv_waiting_count, 2);
        sViewsWithIds.put(R.id.line_waiting, 3);
        sViewsWithIds.put(R.id.layout_accepted, 4);
        sViewsWithIds.put(R.id.tv_accepted_count, 5);
        sViewsWithIds.put(R.id.line_accepted, 6);
        sViewsWithIds.put(R.id.layout_rejected, 7);
        sViewsWithIds.put(R.id.tv_rejected_count, 8);
        sViewsWithIds.put(R.id.line_rejected, 9);
        sViewsWithIds.put(R.id.vp_tasks, 10);
        sViewsWithIds.put(R.id.vp_todo, 11);
        sViewsWithIds.put(R.id.ll_points, 12);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout layoutWaiting;
    @NonNull
    public final TextView tvWaitingCount;
    /**
     * Plain View type, so any view at line_waiting passes the cast; the same holds for the other
     * two underlines.
     */
    @NonNull
    public final View lineWaiting;
    @NonNull
    public final LinearLayout layoutAccepted;
    @NonNull
    public final TextView tvAcceptedCount;
    @NonNull
    public final View lineAccepted;
    @NonNull
    public final LinearLayout layoutRejected;
    @NonNull
    public final TextView tvRejectedCount;
    @NonNull
    public final View lineRejected;
    /**
     * Two separate pagers, vp_tasks at slot 10 and vp_todo at slot 11, easy to swap since both
     * cast to ViewPager.
     */
    @NonNull
    public final ViewPager vpTasks;
    @NonNull
    public final ViewPager vpTodo;
    @NonNull
    public final LinearLayout llPoints;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public FragmentHomeTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentHomeTeacherBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has nothing to react to and
        // returns false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Casts read the slot numbers set in the static block; a wrong index between two views of
        // one type, such as 2 and 5, runs silently with the counts swapped.
        this.layoutWaiting = (LinearLayout) bindings[1];
        this.tvWaitingCount = (TextView) bindings[2];
        this.lineWaiting = (View) bindings[3];
        this.layoutAccepted = (LinearLayout) bindings[4];
        this.tvAcceptedCount = (TextView) bindings[5];
        this.lineAccepted = (View) bindings[6];
        this.layoutRejected = (LinearLayout) bindings[7];
        this.tvRejectedCount = (TextView) bindings[8];
        this.lineRejected = (View) bindings[9];
        this.vpTasks = (ViewPager) bindings[10];
        this.vpTodo = (ViewPager) bindings[11];
        this.llPoints = (LinearLayout) bindings[12];
        setRootTag(root);
        // Last step, after all fields are set; it requests a rebind that only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks a full invalidation; no other bit is ever set, so hasPendingBindings
            // reduces to whether a pass has run since.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, because the constructor sets
            // bit 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
