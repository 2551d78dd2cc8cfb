/*
 * Concrete binding for item_home_hotcourse: a LinearLayout root with the views HotCourseAdapter
 * reads by id (home_hot_name_tv, home_hot_desc_tv, tv_course_type, home_hot_cover_iv). No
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
 * Gives typed access to five views of one inflated row: the LinearLayout root, three TextViews and
 * an ImageView.
 */
public class ItemHomeHotcourseBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Same ids as ItemHomeHighSolutionBinding but in another order: here home_hot_cover_iv is
        // slot 4, not 1, so the casts below must follow this table rather than the other file's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_hot_name_tv, 1);
        sViewsWithIds.put(R.id.home_hot_desc_tv, 2);
        sViewsWithIds.put(R.id.tv_course_type, 3);
        sViewsWithIds.put(R.id.home_hot_cover_iv, 4);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView homeHotNameTv;
    @NonNull
    public final TextView homeHotDescTv;
    @NonNull
    public final TextView tvCourseType;
    @NonNull
    public final ImageView homeHotCoverIv;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemHomeHotcourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is four id slots plus the root slot, matching the highest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemHomeHotcourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so no change listeners exist.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to recognise the root.
        this.rootLayout.setTag(null);
        this.homeHotNameTv = (TextView) bindings[1];
        this.homeHotDescTv = (TextView) bindings[2];
        this.tvCourseType = (TextView) bindings[3];
        // bindings[4] is cast to ImageView because home_hot_cover_iv was mapped to slot 4 above.
        this.homeHotCoverIv = (ImageView) bindings[4];
        // Attaches this binding to the root view so it can be found from it.
        setRootTag(root);
        // Leaves the flags at 0x1 with the first pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The pending bit is set under the lock before the pass is requested, so that pass is
            // guaranteed to see it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means pending; after construction this is true until
                // executeBindings resets the flags.
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false reports that this binding takes no variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so false is the only possible answer.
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
