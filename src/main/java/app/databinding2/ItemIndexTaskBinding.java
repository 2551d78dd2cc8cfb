/*
 * Concrete binding for item_index_task: a LinearLayout root with the views TeachPlanAdapter reads
 * by id (tv_sk_name, tv_course_time, tv_course_student, tv_course_address, tv_people_count,
 * tv_sk_state, ll_myd, tv_star_count, iv_star_1, iv_star_2, iv_star_3, iv_star_4, iv_star_5). No
 * variables are bound, so executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

/**
 * Every view field below is final and set once, in the three-argument constructor, from the array
 * that mapBindings fills. A view reference therefore never changes for the life of the binding,
 * and the binding's only state is the dirty flag.
 */
public class ItemIndexTaskBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are mapped, so mapBindings gets no include table to resolve.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the indices run from 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_sk_name, 1);
        sViewsWithIds.put(R.id.tv_course_time, 2);
        sViewsWithIds.put(R.id.tv_course_student, 3);
        sViewsWithIds.put(R.id.tv_course_address, 4);
        sViewsWithIds.put(R.id.tv_people_count, 5);
        sViewsWithIds.put(R.id.tv_sk_state, 6);
        sViewsWithIds.put(R.id.ll_myd, 7);
        sViewsWithIds.put(R.id.tv_star_count, 8);
        // The five star images take consecutive slots 9 to 13, in the same order as the ivStar1 to
        // ivStar5 fields.
        sViewsWithIds.put(R.id.iv_star_1, 9);
        sViewsWithIds.put(R.id.iv_star_2, 10);
        sViewsWithIds.put(R.id.iv_star_3, 11);
        sViewsWithIds.put(R.id.iv_star_4, 12);
        sViewsWithIds.put(R.id.iv_star_5, 13);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvSkName;
    @NonNull
    public final TextView tvCourseTime;
    @NonNull
    public final TextView tvCourseStudent;
    @NonNull
    public final TextView tvCourseAddress;
    @NonNull
    public final TextView tvPeopleCount;
    @NonNull
    public final TextView tvSkState;
    @NonNull
    public final LinearLayout llMyd;
    @NonNull
    public final TextView tvStarCount;
    @NonNull
    public final ImageView ivStar1;
    @NonNull
    public final ImageView ivStar2;
    @NonNull
    public final ImageView ivStar3;
    @NonNull
    public final ImageView ivStar4;
    @NonNull
    public final ImageView ivStar5;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemIndexTaskBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 must be one more than the highest index in sViewsWithIds (13). With 13,
        // slot 13 would fall outside the array and the constructor's read of bindings[13] would
        // throw.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The array must use the indices set in sViewsWithIds. Each cast assumes the view with that id
     * in the layout has the declared type; a LinearLayout at tv_star_count, for example, would
     * throw ClassCastException.
     */
    public ItemIndexTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried after inflation, before setRootTag links root to this
        // binding.
        this.rootLayout.setTag(null);
        this.tvSkName = (TextView) bindings[1];
        this.tvCourseTime = (TextView) bindings[2];
        this.tvCourseStudent = (TextView) bindings[3];
        this.tvCourseAddress = (TextView) bindings[4];
        this.tvPeopleCount = (TextView) bindings[5];
        this.tvSkState = (TextView) bindings[6];
        this.llMyd = (LinearLayout) bindings[7];
        this.tvStarCount = (TextView) bindings[8];
        this.ivStar1 = (ImageView) bindings[9];
        this.ivStar2 = (ImageView) bindings[10];
        this.ivStar3 = (ImageView) bindings[11];
        this.ivStar4 = (ImageView) bindings[12];
        this.ivStar5 = (ImageView) bindings[13];
        setRootTag(root);
        // Replaces the initial -1L with 0x1 and schedules a rebind, so a new binding starts out
        // pending until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this layout has, so a plain assignment loses nothing.
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, so scheduling work does not run while the flag
        // monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending: 0x1 after invalidateAll, and 0 only once
            // executeBindings has cleared it.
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
        // With zero observed fields registered, no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Uses the same monitor as invalidateAll, so a clear and a re-invalidate from two threads
        // cannot interleave halfway.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
