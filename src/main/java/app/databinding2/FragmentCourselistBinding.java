/*
 * Concrete binding for the course list page (fragment_courselist): a LinearLayout root with the train
 * type and category toggles, the sub-category list and a SmartRefreshLayout around the EmptyLayout
 * that wraps the course list, handed to CourseListBinding2. setTabHelper stores the CategoryTabHelper
 * (id 10, bit 0x1), which the two toggles call at click time; bit 0x2 marks a full invalidation, on
 * which their click listeners are attached.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.CourseListFragment.CategoryTabHelper;
import hw.code.learningcloud.view.EmptyLayout;

/**
 * Views and mPresenter are inherited from CourseListBinding2; this class only keeps the dirty
 * bits, the variable lookup and the click wiring.
 */
public class FragmentCourselistBinding extends CourseListBinding2 {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each value is the view's slot in the bindings array; slot 0 is taken by the root, so the
        // highest slot, 6, sets the array size of 7 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_train_type, 1);
        sViewsWithIds.put(R.id.tv_category, 2);
        sViewsWithIds.put(R.id.rv_sub_category, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.loading_layout, 5);
        sViewsWithIds.put(R.id.rv_course, 6);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // dirty bits: 0x1 mPresenter, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentCourselistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public FragmentCourselistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the CourseListBinding2 constructor; swapping two slots of the
        // same type, such as 6 and 3, still compiles and runs but hands the sub-category list to
        // the course list field.
        super(bindingComponent, root, 0
                , (ToggleButton) bindings[2]
                , (ToggleButton) bindings[1]
                , (RecyclerView) bindings[6]
                , (RecyclerView) bindings[3]
                , (EmptyLayout) bindings[5]
                , (SmartRefreshLayout) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every view field is set, so the first pass sees bit 0x2 and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than adds, since 0x2 alone is enough for the next pass to reattach
            // both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 10 is the variable id handled here; any other id returns false and leaves state
        // untouched.
        if (10 == variableId) {
            setTabHelper((CategoryTabHelper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTabHelper(@Nullable CategoryTabHelper mPresenter) {
        // Null is accepted; the click lambdas read this field at click time, so a new helper takes
        // effect without reattaching listeners.
        this.mPresenter = mPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setTabHelper that lands during this pass
            // sets a bit that survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches listeners: after the constructor the flags are 0x2 and
        // both are set; a later setTabHelper sets just 0x1, so nothing is reattached and clicks
        // reach the new helper through the field.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvTrainType.setOnClickListener(v -> {
                // A click before any helper is set does nothing.
                if (mPresenter != null) mPresenter.refreshTopCategoryTabs();
            });
            this.tvCategory.setOnClickListener(v -> {
                if (mPresenter != null) mPresenter.refreshSubCategoryTabs();
            });
        }
    }
}
