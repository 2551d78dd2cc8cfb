/*
 * Binds a fragment layout of three TextView tabs at indices 1 to 3 and a ViewPager at 4, handing
 * them to FaceVerifyBindingBase and keeping index 0 as rootLayout. No variable is bound. invalidateAll() marks
 * bit 0x1 during construction, hasPendingBindings() reports pending work while that bit is set, and executeBindings() only clears
 * it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import androidx.databinding.DataBindingComponent;

public class FragmentFaceRootBinding extends FaceVerifyBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.tv_jinxingzhong, 1);
        viewIds.put(R.id.tv_daikaishi, 2);
        viewIds.put(R.id.tv_yiwancheng, 3);
        viewIds.put(R.id.face_root_vp, 4);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentFaceRootBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 for the root plus indices 1 to 4 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    public FragmentFaceRootBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // FaceVerifyBindingBase takes the ViewPager first, then the TextViews at 2, 1 and 3 in
        // that order.
        super(bindingComponent, root, 0
                , (androidx.viewpager.widget.ViewPager) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit stays set until the next executeBindings(), so hasPendingBindings() returns true in the meantime.
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    /**
     * With no bound views, a pass does nothing but clear the pending bit.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
