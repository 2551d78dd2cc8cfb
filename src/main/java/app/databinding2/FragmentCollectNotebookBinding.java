/*
 * Binds a list fragment made of a root linear layout, a SmartRefreshLayout and a RecyclerView,
 * with no included layouts or bound data. dirtyFlags is the only state: invalidateAll() sets it to 0x1, hasPendingBindings()
 * reports any non-zero value, and executeBindings() clears it without touching a view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

public class FragmentCollectNotebookBinding extends RefreshRecyclerBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 and 2 are the ones the constructor casts, and slot 0 is the root, hence the 3
        // passed below.
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.srl_collect_note, 1);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.rv_collect_note, 2);
    }

    public final LinearLayout root;

    public long dirtyFlags = -1;

    public FragmentCollectNotebookBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        requestRebind();
    }

    public FragmentCollectNotebookBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The RecyclerView from slot 2 comes first, then the refresh layout from slot 1, following
        // the base class's order.
        super(component, view, 0, (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
