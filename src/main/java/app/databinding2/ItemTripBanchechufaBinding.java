/*
 * Binds a trip-item row under a LinearLayout root: a divider view and three text views (date,
 * summary and a detail link), passed to ItemStatBinding. A ClassAndTrainBean is accepted under
 * variable id 4 through setVariable, but executeBindings only clears the dirty flags. The row's
 * content is written through the inherited view fields.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class ItemTripBanchechufaBinding extends ItemStatBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_xvxian1, 1);
        sViewsWithIds.put(R.id.tv_day_date, 2);
        sViewsWithIds.put(R.id.tv_banche_jianjie, 3);
        sViewsWithIds.put(R.id.tv_see_detail, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemTripBanchechufaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root found by tag in slot 0 and four views found by id in slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTripBanchechufaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows ItemStatBinding: summary (3), date (2), detail link (4), then the
        // divider view (1).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the root view to this binding, so looking up the binding from the root returns
        // this object.
        setRootTag(root);
        invalidateAll();
    }

    // the bean is accepted but not bound to any view
    public void setClassAndTrain(@Nullable ClassAndTrainBean ClassAndTrain) {
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The constructor sets this single bit, so hasPendingBindings stays true until the
            // first executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Only id 4 is accepted; any other id returns false.
            if (4 == variableId) {
                setClassAndTrain((ClassAndTrainBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
