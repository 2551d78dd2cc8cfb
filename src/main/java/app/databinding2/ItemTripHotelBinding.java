/*
 * Concrete binding for item_trip_hotel: a LinearLayout root with the views ToChengHotelFragment
 * reads by id (iv_hotel_pic, tv_hotel_name, tv_hotel_address, ll_hotel_detail). No variables are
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

public class ItemTripHotelBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 4 of the bindings array hold the four id views in this order, and slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_hotel_pic, 1);
        sViewsWithIds.put(R.id.tv_hotel_name, 2);
        sViewsWithIds.put(R.id.tv_hotel_address, 3);
        sViewsWithIds.put(R.id.ll_hotel_detail, 4);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivHotelPic;
    @NonNull
    public final TextView tvHotelName;
    @NonNull
    public final TextView tvHotelAddress;
    @NonNull
    public final LinearLayout llHotelDetail;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemTripHotelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for the root and four ids. The casts in the next
        // constructor index into it, so the count, the map and the casts must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemTripHotelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivHotelPic = (ImageView) bindings[1];
        this.tvHotelName = (TextView) bindings[2];
        this.tvHotelAddress = (TextView) bindings[3];
        // The layout must contain every mapped id for these NonNull fields to hold a view.
        this.llHotelDetail = (LinearLayout) bindings[4];
        setRootTag(root);
        // Runs last so that every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written inside the lock, and requestRebind runs only after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending. After construction the flags are -1 and then 0x1,
            // and both are nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no rebind is needed. With zero observed fields
        // there is nothing to report anyway.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock that invalidateAll and hasPendingBindings take.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
