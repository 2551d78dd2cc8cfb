/*
 * Concrete binding for item_expert_answer: a LinearLayout root with the views ExpertAnswerAdapter
 * reads by id (iv_pic, tv_name, tv_zhiwei, tv_intro, tv_desc). No variables are bound, so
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
 * Gives typed access to six views of one inflated row: the LinearLayout root, an ImageView and
 * four TextViews.
 */
public class ItemExpertAnswerBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id is given a slot in the array that mapBindings fills; slot 0 is the root, so
        // these five ids use slots 1 to 5, with no repeats.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_pic, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_zhiwei, 3);
        sViewsWithIds.put(R.id.tv_intro, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvZhiwei;
    @NonNull
    public final TextView tvIntro;
    @NonNull
    public final TextView tvDesc;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemExpertAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length: five id slots plus the root slot, that is, the highest slot
        // number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemExpertAnswerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so no change listeners are registered.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the marker tag that mapBindings used to identify the root.
        this.rootLayout.setTag(null);
        // The casts follow the slot numbers above; iv_pic was put at 1, so bindings[1] must be an
        // ImageView or the cast throws.
        this.ivPic = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvZhiwei = (TextView) bindings[3];
        this.tvIntro = (TextView) bindings[4];
        this.tvDesc = (TextView) bindings[5];
        // Stores this binding on the root view for later retrieval from the view.
        setRootTag(root);
        // The constructor ends with the binding dirty and a pass scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag before requestRebind ensures the pass it schedules finds work
            // pending; the lock orders this with the reset in executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings resets the flags to 0.
                return true;
            }
        }
        return false;
    }

    /**
     * False reports that the given variable id was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change triggers a rebind.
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
