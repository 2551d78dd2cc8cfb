/*
 * Concrete binding for item_shopping_car: a LinearLayout root with the views CartAdapter reads by
 * id (tv_course_name, tv_course_price, iv_select, iv_course_cover, ll_item). No variables are
 * bound, so executeBindings only clears the dirty flags.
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

public class ItemShoppingCarBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills. Slot
        // 0 is kept for the root, so these ids take slots 1 to 5 in this order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_course_name, 1);
        sViewsWithIds.put(R.id.tv_course_price, 2);
        sViewsWithIds.put(R.id.iv_select, 3);
        sViewsWithIds.put(R.id.iv_course_cover, 4);
        sViewsWithIds.put(R.id.ll_item, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCourseName;
    @NonNull
    public final TextView tvCoursePrice;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivCourseCover;
    @NonNull
    public final LinearLayout llItem;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemShoppingCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 sets the array size: the root plus the five id entries above. Adding an id
        // view needs both a new map entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemShoppingCarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The last argument 0 declares no observable fields, so onFieldChange never has a field to
        // handle.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag, which then stores this binding on the root
        // view.
        this.rootLayout.setTag(null);
        this.tvCourseName = (TextView) bindings[1];
        this.tvCoursePrice = (TextView) bindings[2];
        this.ivSelect = (ImageView) bindings[3];
        this.ivCourseCover = (ImageView) bindings[4];
        this.llItem = (LinearLayout) bindings[5];
        setRootTag(root);
        // Sets the full-rebind bit and schedules a pass, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x1 is the only bit this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is rejected, so a caller setting a variable through the base class always gets
     * false.
     */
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
