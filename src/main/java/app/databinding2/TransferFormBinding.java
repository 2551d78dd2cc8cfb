/*
 * Binds a form layout of 21 slots: a FrameLayout root in slot 0 and twenty views found by id in
 * slots 1 to 20, all twenty handed to the superclass. No variables or expressions are bound.
 * setVariable stores nothing, and executeBindings only clears the single dirty bit that
 * invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import androidx.databinding.DataBindingComponent;

public class TransferFormBinding extends TransferFormBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot whose view is cast in the constructor. Adding a view means a new
     * entry here, a larger count in mapBindings and a new argument in the super call.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout mRoot;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_before, 1);
        sViewsWithIds.put(R.id.et_hangban, 2);
        sViewsWithIds.put(R.id.rl_appoint_time, 3);
        sViewsWithIds.put(R.id.dd_time, 4);
        sViewsWithIds.put(R.id.tv_arrive_time, 5);
        sViewsWithIds.put(R.id.et_address, 6);
        sViewsWithIds.put(R.id.et_dest_hotel, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_phone_number, 9);
        sViewsWithIds.put(R.id.rl_chexing, 10);
        sViewsWithIds.put(R.id.tv_chexing, 11);
        sViewsWithIds.put(R.id.rl_chepai, 12);
        sViewsWithIds.put(R.id.tv_chepaihao, 13);
        sViewsWithIds.put(R.id.rl_siji, 14);
        sViewsWithIds.put(R.id.tv_driver, 15);
        sViewsWithIds.put(R.id.ll_tixing1, 16);
        sViewsWithIds.put(R.id.ll_tixing2, 17);
        sViewsWithIds.put(R.id.btn_submit, 18);
        sViewsWithIds.put(R.id.ll_after, 19);
        sViewsWithIds.put(R.id.tv_return_back_class, 20);
    }

    public TransferFormBinding(DataBindingComponent bindingComponent, View root) {
        // 21 is the root plus the twenty ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    public TransferFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the button in slot 18
        // comes first and the scroll view in slot 1 comes fifteenth. Each cast type must match the
        // view found for that slot's id.
        super(bindingComponent, root, 0
                , (Button) bindings[18]
                , (ImageView) bindings[4]
                , (EditText) bindings[6]
                , (EditText) bindings[7]
                , (EditText) bindings[2]
                , (EditText) bindings[8]
                , (EditText) bindings[9]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[16]
                , (LinearLayout) bindings[17]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[14]
                , (ScrollView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[15]
                , (TextView) bindings[20]
        );
        // Slot 0 must hold a FrameLayout for this cast to succeed.
        this.mRoot = (FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass has all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only flag bit. With no variables, executeBindings() has no work to do beyond clearing it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no includes, only this binding's own bit decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with invalidateAll. An invalidation racing with this pass is either
        // cleared here or survives for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
