/*
 * Concrete binding for item_order_type: a LinearLayout root with the views PayOrderAdapter reads
 * by id (tv_buy_state, tv_order_number, ll_buying, ll_kaipiao, tv_invoice, tv_total_pay,
 * ll_container, tv_pay_now, tv_cancel_order, tv_delete_order). No variables are bound, so
 * executeBindings only clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

/**
 * Holds ten id views of an order row plus the root and binds no data to them; the flags only
 * record whether the first pass is still pending.
 */
public class OrderItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 10 must match the bindings indices read in the constructor; for example
        // tv_pay_now maps to slot 8, which becomes tvPayNow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_buy_state, 1);
        sViewsWithIds.put(R.id.tv_order_number, 2);
        sViewsWithIds.put(R.id.ll_buying, 3);
        sViewsWithIds.put(R.id.ll_kaipiao, 4);
        sViewsWithIds.put(R.id.tv_invoice, 5);
        sViewsWithIds.put(R.id.tv_total_pay, 6);
        sViewsWithIds.put(R.id.ll_container, 7);
        sViewsWithIds.put(R.id.tv_pay_now, 8);
        sViewsWithIds.put(R.id.tv_cancel_order, 9);
        sViewsWithIds.put(R.id.tv_delete_order, 10);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvBuyState;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final LinearLayout llBuying;
    @NonNull
    public final LinearLayout llKaipiao;
    @NonNull
    public final TextView tvInvoice;
    @NonNull
    public final TextView tvTotalPay;
    @NonNull
    public final LinearLayout llContainer;
    @NonNull
    public final TextView tvPayNow;
    @NonNull
    public final TextView tvCancelOrder;
    @NonNull
    public final TextView tvDeleteOrder;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public OrderItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 covers the root at slot 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each cast follows the slot order above; if the view under an id is not of the cast type,
        // construction fails with ClassCastException.
        this.tvBuyState = (TextView) bindings[1];
        this.tvOrderNumber = (TextView) bindings[2];
        this.llBuying = (LinearLayout) bindings[3];
        this.llKaipiao = (LinearLayout) bindings[4];
        this.tvInvoice = (TextView) bindings[5];
        this.tvTotalPay = (TextView) bindings[6];
        this.llContainer = (LinearLayout) bindings[7];
        this.tvPayNow = (TextView) bindings[8];
        this.tvCancelOrder = (TextView) bindings[9];
        this.tvDeleteOrder = (TextView) bindings[10];
        // Attaches this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Moves the flags from -1 to 0x1 and schedules the only pass this binding needs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This returns true from construction until executeBindings runs, and again after any
            // later invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false for every id tells a generic setVariable caller that this layout accepts no
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, since super gets a count of zero, so no change can ever require
        // a rebind.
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
