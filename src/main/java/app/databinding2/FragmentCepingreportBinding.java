/*
 * Binds the evaluation-report fragment layout: a SmartRefreshLayout at index 1 holding a
 * RecyclerView at 2, with index 0 kept as rootLayout. There are no variables, so the only state is
 * dirtyFlags. invalidateAll() sets bit 0x1 when the binding is built, hasPendingBindings() reports it, and executeBindings() clears it
 * without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import androidx.databinding.DataBindingComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 测评报告fragment
 */
public class FragmentCepingreportBinding extends EvaluationBindingBase {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.srl_ceping, 1);
        viewIds.put(R.id.rv_ceping, 2);
    }

    // views
    public final android.widget.LinearLayout rootLayout;

    public long dirtyFlags = -1;

    public FragmentCepingreportBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two viewIds entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public FragmentCepingreportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );

        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        // Replaces the initial -1 with 0x1, so hasPendingBindings() stays true until the first executeBindings().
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
            dirtyFlags = 0x1L;
        }
        super.requestRebind();
    }

    /**
     * Nothing in this layout is bound, so a pass only resets the flags.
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
