/*
 * Concrete binding for item_mycard: a LinearLayout root with the views MyCardAdapter reads by id
 * (tv_name, tv_classcode, iv_head, lean_tv, tv_card_date). No variables are bound, so
 * executeBindings only clears the dirty flags.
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
 * Five final view fields are filled once from the bindings array. Apart from them, the binding
 * keeps only its dirty flag.
 */
public class ItemMycardBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts are declared, so there is nothing for mapBindings to resolve through
        // an include table.
        sIncludes = null;
        // Index 0 belongs to the root view, so the id views are numbered 1 through 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_classcode, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.lean_tv, 4);
        sViewsWithIds.put(R.id.tv_card_date, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvClasscode;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView leanTv;
    @NonNull
    public final TextView tvCardDate;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemMycardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover indices 0 to 5. Fewer slots would make bindings[5] throw in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Relies on mapBindings placing each view at its sViewsWithIds index. A view of another type
     * at one of these ids fails the cast.
     */
    public ItemMycardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which matches the onFieldChange override.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's existing tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvClasscode = (TextView) bindings[2];
        this.ivHead = (ImageView) bindings[3];
        this.leanTv = (TextView) bindings[4];
        this.tvCardDate = (TextView) bindings[5];
        setRootTag(root);
        // The field starts at -1L. This call sets it to 0x1 and schedules a rebind, leaving the
        // binding pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag bit exists, so it is assigned rather than ORed.
            mDirtyFlags = 0x1L;
        }
        // Scheduling happens outside the synchronized block.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true for any nonzero flag, and false only after executeBindings has set it
            // to 0.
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
        // Nothing is observed, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears under the same lock that invalidateAll uses to set the flag.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
