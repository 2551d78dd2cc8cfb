/*
 * Concrete binding for item_learn_collect_note: a LinearLayout root with the views
 * NoteCollectAdapter reads by id (tv_nick_name, tv_time_before, iv_head_img, tv_content,
 * iv_content). No variables are bound, so executeBindings only clears the dirty flags.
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
 * Each view field is final and assigned once in the array constructor, so the references stay
 * fixed. The dirty flag is the binding's only mutable state.
 */
public class ItemLearnCollectNoteBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts to resolve.
        sIncludes = null;
        // Slot 0 of the bindings array is the root, so the five id views take indices 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_nick_name, 1);
        sViewsWithIds.put(R.id.tv_time_before, 2);
        sViewsWithIds.put(R.id.iv_head_img, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.iv_content, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvTimeBefore;
    @NonNull
    public final ImageView ivHeadImg;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView ivContent;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemLearnCollectNoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one past the highest index (5). A smaller count would make the constructor's
        // bindings[5] read fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * The indices must match sViewsWithIds. Each cast requires the view at that id to have the
     * declared type, or it throws ClassCastException.
     */
    public ItemLearnCollectNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, in line with onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's inflation tag before setRootTag ties root to this binding.
        this.rootLayout.setTag(null);
        this.tvNickName = (TextView) bindings[1];
        this.tvTimeBefore = (TextView) bindings[2];
        this.ivHeadImg = (ImageView) bindings[3];
        this.tvContent = (TextView) bindings[4];
        this.ivContent = (ImageView) bindings[5];
        setRootTag(root);
        // Overwrites the initial -1L with 0x1 and schedules a rebind, so the binding is pending
        // from construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x1 is the whole flag set, so assignment is enough.
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending while the flag is nonzero: 0x1 from invalidateAll until executeBindings
            // resets it to 0.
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
        // No fields are observed, so nothing here can trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Shares the monitor with invalidateAll and hasPendingBindings, so readers see either the
        // set or the cleared flag.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
