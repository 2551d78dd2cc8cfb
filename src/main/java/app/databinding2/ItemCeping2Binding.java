/*
 * Concrete binding for item_ceping2: a LinearLayout root with the views CePingReportAdapter and
 * MyLearningNewFragment reads by id (tv_cp_title, tv_exam_type, iv_type_bg, tv_cp_content,
 * iv_cp_bg). No variables are bound, so executeBindings only clears the dirty flags.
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

public class ItemCeping2Binding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cp_title, 1);
        sViewsWithIds.put(R.id.tv_exam_type, 2);
        sViewsWithIds.put(R.id.iv_type_bg, 3);
        sViewsWithIds.put(R.id.tv_cp_content, 4);
        sViewsWithIds.put(R.id.iv_cp_bg, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvCpTitle;
    @NonNull
    public final TextView tvExamType;
    @NonNull
    public final ImageView ivTypeBg;
    @NonNull
    public final TextView tvCpContent;
    @NonNull
    public final ImageView ivCpBg;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemCeping2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemCeping2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCpTitle = (TextView) bindings[1];
        this.tvExamType = (TextView) bindings[2];
        this.ivTypeBg = (ImageView) bindings[3];
        this.tvCpContent = (TextView) bindings[4];
        this.ivCpBg = (ImageView) bindings[5];
        setRootTag(root);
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
