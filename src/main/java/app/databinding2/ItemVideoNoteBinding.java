/*
 * Concrete binding for item_video_note: a LinearLayout root with the views VideoNoteAdapter reads
 * by id (tv_nick_name, tv_time_before, iv_zan_pic, tv_zan_count, ll_zan, ll_update_delete,
 * iv_head_img, tv_content, iv_content, ll_note_update, ll_note_delete). No variables are bound, so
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

public class ItemVideoNoteBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These eleven ids take slots 1 to 11, matching the order of the casts in the constructor;
        // slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.tv_nick_name, 1);
        sViewsWithIds.put(R.id.tv_time_before, 2);
        sViewsWithIds.put(R.id.iv_zan_pic, 3);
        sViewsWithIds.put(R.id.tv_zan_count, 4);
        sViewsWithIds.put(R.id.ll_zan, 5);
        sViewsWithIds.put(R.id.ll_update_delete, 6);
        sViewsWithIds.put(R.id.iv_head_img, 7);
        sViewsWithIds.put(R.id.tv_content, 8);
        sViewsWithIds.put(R.id.iv_content, 9);
        sViewsWithIds.put(R.id.ll_note_update, 10);
        sViewsWithIds.put(R.id.ll_note_delete, 11);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvTimeBefore;
    @NonNull
    public final ImageView ivZanPic;
    @NonNull
    public final TextView tvZanCount;
    @NonNull
    public final LinearLayout llZan;
    @NonNull
    public final LinearLayout llUpdateDelete;
    @NonNull
    public final ImageView ivHeadImg;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final ImageView ivContent;
    @NonNull
    public final LinearLayout llNoteUpdate;
    @NonNull
    public final LinearLayout llNoteDelete;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemVideoNoteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the root slot plus the eleven id views, one past the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ItemVideoNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast must match the view type in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag stores this binding on the root so it
        // can be looked up from the view.
        this.rootLayout.setTag(null);
        this.tvNickName = (TextView) bindings[1];
        this.tvTimeBefore = (TextView) bindings[2];
        this.ivZanPic = (ImageView) bindings[3];
        this.tvZanCount = (TextView) bindings[4];
        this.llZan = (LinearLayout) bindings[5];
        this.llUpdateDelete = (LinearLayout) bindings[6];
        this.ivHeadImg = (ImageView) bindings[7];
        this.tvContent = (TextView) bindings[8];
        this.ivContent = (ImageView) bindings[9];
        this.llNoteUpdate = (LinearLayout) bindings[10];
        this.llNoteDelete = (LinearLayout) bindings[11];
        setRootTag(root);
        // Starting dirty makes hasPendingBindings report true until the first executeBindings pass
        // has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses; any nonzero value means a pass is
            // pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The check is made under the same lock that executeBindings takes, so it never sees a
            // half-written flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id is rejected, so a caller that sets a variable on this binding always gets false
     * back.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a change callback never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock pairs with invalidateAll, so a pending flag set at the same time
        // is not lost halfway through.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
