/*
 * Concrete binding for item_active_course: a LinearLayout root with the views ActiveCourseAdapter
 * reads by id (tv_title, tv_desc, tv_course_type, tv_pay_price, tv_pay_item, iv_course_bg). No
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
 * Keeps the root and six child views in final fields, taken from the array that mapBindings fills.
 * Nothing here writes to them; the caller sets their content directly.
 */
public class ItemActiveCourseBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The value for each id is its slot in the bindings array. Slot 0 is reserved for the
        // root, so tv_title is slot 1 and iv_course_bg is slot 6, matching the casts in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_course_type, 3);
        sViewsWithIds.put(R.id.tv_pay_price, 4);
        sViewsWithIds.put(R.id.tv_pay_item, 5);
        sViewsWithIds.put(R.id.iv_course_bg, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvCourseType;
    @NonNull
    public final TextView tvPayPrice;
    @NonNull
    public final TextView tvPayItem;
    @NonNull
    public final ImageView ivCourseBg;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemActiveCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six mapped ids. If the count and the map disagree, a slot is
        // left null and the matching field ends up null despite its annotation.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemActiveCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which mapBindings has already used to find it, so the view
        // carries no leftover tag.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvDesc = (TextView) bindings[2];
        this.tvCourseType = (TextView) bindings[3];
        this.tvPayPrice = (TextView) bindings[4];
        this.tvPayItem = (TextView) bindings[5];
        this.ivCourseBg = (ImageView) bindings[6];
        // Lets the binding be found again from the root view; it must come before invalidateAll so
        // the rebind request sees a fully built object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, so the scheduling does not hold this object's
        // monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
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
