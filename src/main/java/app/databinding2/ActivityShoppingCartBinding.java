/*
 * Concrete binding for a shopping cart screen with no binding expressions. mapBindings fills nine
 * slots: the root LinearLayout in 0 and the ids from sViewsWithIds in 1 to 8, which the
 * constructor hands to ShopCarBaseBinding. The flags only track whether a pass is pending, since
 * executeBindings updates no views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityShoppingCartBinding extends ShopCarBaseBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final LinearLayout rootLayout0;

    public long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_edit_and_done, 3);
        sViewsWithIds.put(R.id.rv_shop_car, 4);
        sViewsWithIds.put(R.id.iv_all_Select, 5);
        sViewsWithIds.put(R.id.tv_select_count, 6);
        sViewsWithIds.put(R.id.btn_delete, 7);
        sViewsWithIds.put(R.id.tv_commit_order, 8);
    }

    public ActivityShoppingCartBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, sViewsWithIds));
    }

    public ActivityShoppingCartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow ShopCarBaseBinding's order: btn_delete from 7, iv_all_Select 5, iv_back 1,
        // rv_shop_car 4, tv_commit_order 8, tv_edit_and_done 3, tv_select_count 6 and tv_title 2.
        super(bindingComponent, root, 0, (Button) bindings[7], (ImageView) bindings[5],
                (ImageView) bindings[1], (RecyclerView) bindings[4], (TextView) bindings[8], (TextView) bindings[3],
                (TextView) bindings[6], (TextView) bindings[2]);

        this.rootLayout0 = ((LinearLayout) bindings[0]);
        this.rootLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 expects TitleData, and a value of another type throws on the cast. Other ids
        // return false.
        if (15 == variableId) {
            setData((TitleData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidation value 2, so hasPendingBindings reports true until the
            // next executeBindings clears it.
            mDirtyFlags = 2;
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

    @Override
    public void executeBindings() {
        // With nothing to evaluate, a pass just resets the flags to 0.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public void setData(@Nullable TitleData data) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
