/*
 * Concrete binding for item_diaochawenjuan: a LinearLayout root with the views
 * QuestionnaireAdapter reads by id (tv_question_title, tv_question_state, tv_question_faqiren,
 * tv_question_date). No variables are bound, so executeBindings only clears the dirty flags.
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
 * Gives typed access to the five views of one inflated row: the LinearLayout root and four
 * TextViews.
 */
public class ItemDiaochawenjuanBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Values are slot numbers in the array that mapBindings builds; slot 0 belongs to the
        // root, so these four ids take slots 1 to 4 and must not repeat.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question_title, 1);
        sViewsWithIds.put(R.id.tv_question_state, 2);
        sViewsWithIds.put(R.id.tv_question_faqiren, 3);
        sViewsWithIds.put(R.id.tv_question_date, 4);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView tvQuestionTitle;
    @NonNull
    public final TextView tvQuestionState;
    @NonNull
    public final TextView tvQuestionFaqiren;
    @NonNull
    public final TextView tvQuestionDate;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ItemDiaochawenjuanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: four id slots plus the root slot, which is the highest slot
        // number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ItemDiaochawenjuanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 observed fields means no change listeners are registered, matching
        // onFieldChange below.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the marker tag that mapBindings used to locate the root view.
        this.rootLayout.setTag(null);
        // Each field is read from the slot its id was given above; for example tv_question_state
        // was put at 2, so it comes from bindings[2].
        this.tvQuestionTitle = (TextView) bindings[1];
        this.tvQuestionState = (TextView) bindings[2];
        this.tvQuestionFaqiren = (TextView) bindings[3];
        this.tvQuestionDate = (TextView) bindings[4];
        // Attaches this binding to the root view for later lookup from that view.
        setRootTag(root);
        // The field initializer already set the flags to -1L; this call narrows them to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing under the lock keeps this update from interleaving with executeBindings
            // clearing the flags on another thread.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Returns true from construction until the first executeBindings sets the flags
                // back to 0.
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
        // No fields are observed, so no change is ever reported as needing a rebind.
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
