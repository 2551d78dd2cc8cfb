/*
 * Concrete binding for one exam question page (fragment_vp_question): a ScrollView root with the
 * question type and title, the option list, and the result panel (correct answer, the user's answer,
 * score, and the analysis block with its text). No variables are bound, so executeBindings only
 * clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

/**
 * Nothing here sets text, visibility or an adapter. The views are exposed as public fields, and
 * the binding only tracks whether a rebind is pending.
 */
public class FragmentVpQuestionBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The ids take slots 1 to 12 in the order listed, leaving slot 0 for the ScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.option_list, 3);
        sViewsWithIds.put(R.id.result_layout, 4);
        sViewsWithIds.put(R.id.answer_label, 5);
        sViewsWithIds.put(R.id.answer_text, 6);
        sViewsWithIds.put(R.id.user_answer_label, 7);
        sViewsWithIds.put(R.id.user_answer_text, 8);
        sViewsWithIds.put(R.id.score_label, 9);
        sViewsWithIds.put(R.id.score_text, 10);
        sViewsWithIds.put(R.id.flag3_view, 11);
        sViewsWithIds.put(R.id.resolve_text, 12);
    }

    // views
    @NonNull
    public final ScrollView rootLayout;
    @NonNull
    public final TextView typeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ListView optionList;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final TextView answerLabel;
    @NonNull
    public final TextView answerText;
    @NonNull
    public final TextView userAnswerLabel;
    @NonNull
    public final TextView userAnswerText;
    @NonNull
    public final TextView scoreLabel;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final LinearLayout flag3View;
    @NonNull
    public final TextView resolveText;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public FragmentVpQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 sizes the bindings array: the root plus the twelve ids above. It must grow with any
        // id added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FragmentVpQuestionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ScrollView) bindings[0];
        this.rootLayout.setTag(null);
        this.typeText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        // optionList is a ListView, so its rows come from an adapter set on it; this binding sets
        // none.
        this.optionList = (ListView) bindings[3];
        this.resultLayout = (LinearLayout) bindings[4];
        this.answerLabel = (TextView) bindings[5];
        this.answerText = (TextView) bindings[6];
        this.userAnswerLabel = (TextView) bindings[7];
        this.userAnswerText = (TextView) bindings[8];
        this.scoreLabel = (TextView) bindings[9];
        this.scoreText = (TextView) bindings[10];
        this.flag3View = (LinearLayout) bindings[11];
        this.resolveText = (TextView) bindings[12];
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and requests a rebind. Since nothing is bound, that
        // rebind only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, so after a pass only invalidateAll makes the
            // flags non-zero again.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every id, including the 6 that the other bindings accept, returns false, so setting a
     * variable has no effect here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so no observed field ever reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock as invalidateAll means a concurrent invalidation either
        // lands before this point and is cleared with this pass, or lands after and leaves the
        // flag set for the next one.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
