/*
 * Concrete binding for the exam screen (activity_exam): a LinearLayout root with the top bar (back,
 * exam name, timer icon and text, submit), the question ViewPager, the bottom bar (previous, mark as
 * doubtful, answer card, next) and the answer-card panel with its statistics (answered, unanswered
 * and doubtful counts), commit time, restart button and question group list. No variables are bound,
 * so executeBindings only clears the dirty flags.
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
import androidx.viewpager.widget.ViewPager;

import hw.code.HiTrainingAcademy.R;

/**
 * Holds typed references to 26 id-bearing views plus the root. Screen code reads and writes these
 * views directly, since no binding expressions touch them.
 */
public class ActivityExamBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null means the layout includes no other layouts, so no child bindings need to be created
        // or forwarded to.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run 1 to 26 in declaration
        // order, and slot 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_exam_name, 2);
        sViewsWithIds.put(R.id.iv_time, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_submit, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.ll_previous, 7);
        sViewsWithIds.put(R.id.iv_previous, 8);
        sViewsWithIds.put(R.id.tv_previous, 9);
        sViewsWithIds.put(R.id.ll_doubt, 10);
        sViewsWithIds.put(R.id.tv_doubt, 11);
        sViewsWithIds.put(R.id.ll_show_card, 12);
        sViewsWithIds.put(R.id.ll_next, 13);
        sViewsWithIds.put(R.id.tv_next, 14);
        sViewsWithIds.put(R.id.iv_next, 15);
        sViewsWithIds.put(R.id.ll_card_panel, 16);
        sViewsWithIds.put(R.id.ll_statistics, 17);
        sViewsWithIds.put(R.id.tv_answered_label, 18);
        sViewsWithIds.put(R.id.tv_answered_count, 19);
        sViewsWithIds.put(R.id.tv_unanswered_label, 20);
        sViewsWithIds.put(R.id.tv_unanswered_count, 21);
        sViewsWithIds.put(R.id.tv_doubt_label, 22);
        sViewsWithIds.put(R.id.tv_doubt_count, 23);
        sViewsWithIds.put(R.id.tv_commit_time, 24);
        sViewsWithIds.put(R.id.tv_restart, 25);
        // The highest slot is 26, so the array passed to mapBindings must hold 27 entries.
        sViewsWithIds.put(R.id.ll_question_groups, 26);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Slot 1. Each view field is final and set once in the constructor, so it refers to the same
     * view for the life of the binding.
     */
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvExamName;
    @NonNull
    public final ImageView ivTime;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvSubmit;
    /**
     * Slot 6. The cast in the constructor requires the view with this id to be a ViewPager, or
     * construction throws ClassCastException.
     */
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout llPrevious;
    @NonNull
    public final ImageView ivPrevious;
    @NonNull
    public final TextView tvPrevious;
    @NonNull
    public final LinearLayout llDoubt;
    @NonNull
    public final TextView tvDoubt;
    @NonNull
    public final LinearLayout llShowCard;
    @NonNull
    public final LinearLayout llNext;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final ImageView ivNext;
    /**
     * Slot 16. The panel and its statistics, commit time, restart and group list views (slots 17
     * to 26) are separate references; showing or hiding them is left to the caller.
     */
    @NonNull
    public final LinearLayout llCardPanel;
    @NonNull
    public final LinearLayout llStatistics;
    @NonNull
    public final TextView tvAnsweredLabel;
    @NonNull
    public final TextView tvAnsweredCount;
    @NonNull
    public final TextView tvUnansweredLabel;
    @NonNull
    public final TextView tvUnansweredCount;
    @NonNull
    public final TextView tvDoubtLabel;
    @NonNull
    public final TextView tvDoubtCount;
    @NonNull
    public final TextView tvCommitTime;
    @NonNull
    public final TextView tvRestart;
    /**
     * Slot 26, the last mapped view.
     */
    @NonNull
    public final LinearLayout llQuestionGroups;
    // dirty bits: 0x1 full rebind
    public long mDirtyFlags = -1L;

    public ActivityExamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one root slot plus the 26 id entries. A smaller count would leave later slots out
        // of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ActivityExamBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares no observable fields, so onFieldChange is never asked to react to a
        // change.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root, so the view no longer looks like a
        // binding slot.
        this.rootLayout.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.tvExamName = (TextView) bindings[2];
        this.ivTime = (ImageView) bindings[3];
        this.tvTime = (TextView) bindings[4];
        this.tvSubmit = (TextView) bindings[5];
        this.viewPager = (ViewPager) bindings[6];
        this.llPrevious = (LinearLayout) bindings[7];
        this.ivPrevious = (ImageView) bindings[8];
        this.tvPrevious = (TextView) bindings[9];
        this.llDoubt = (LinearLayout) bindings[10];
        this.tvDoubt = (TextView) bindings[11];
        this.llShowCard = (LinearLayout) bindings[12];
        this.llNext = (LinearLayout) bindings[13];
        this.tvNext = (TextView) bindings[14];
        this.ivNext = (ImageView) bindings[15];
        this.llCardPanel = (LinearLayout) bindings[16];
        this.llStatistics = (LinearLayout) bindings[17];
        this.tvAnsweredLabel = (TextView) bindings[18];
        this.tvAnsweredCount = (TextView) bindings[19];
        this.tvUnansweredLabel = (TextView) bindings[20];
        this.tvUnansweredCount = (TextView) bindings[21];
        this.tvDoubtLabel = (TextView) bindings[22];
        this.tvDoubtCount = (TextView) bindings[23];
        this.tvCommitTime = (TextView) bindings[24];
        this.tvRestart = (TextView) bindings[25];
        this.llQuestionGroups = (LinearLayout) bindings[26];
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Overwrites the initial -1 flags with the single full-rebind bit 0x1, so one pending pass
        // follows construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one bit exists, because there are no variables whose changes would need their
            // own bit.
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass, which here does no more than clear the flags.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // There is no included binding to ask, so only this binding's own flags decide.
                return true;
            }
        }
        return false;
    }

    /**
     * Every id returns false, so a generic setVariable call cannot store data on this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never called with anything to do, because no observable fields were registered.
        return false;
    }

    @Override
    public void executeBindings() {
        // The lock matches the one used in invalidateAll and hasPendingBindings, so a concurrent
        // invalidation is never half-seen.
        synchronized (this) {
            // Nothing is bound to the views; clearing the flags ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
