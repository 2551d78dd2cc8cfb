/*
 * Binds a score rule screen: a root linear layout, an included title bar, four text views and a
 * RecyclerView found by id. A TitleData set under variable id 15 is kept, flagged with bit 0x1 and
 * passed to the title bar on the next executeBindings() pass. invalidateAll() instead sets bit 0x2, which also triggers that
 * pass, and cascades to the title bar.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityScoreRuleBinding extends RecyclerTitleBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{hw.code.HiTrainingAcademy.R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_active_name, 2);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_prize_count, 3);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_score, 4);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_rule_text, 5);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.score_rule_rv, 6);
    }

    public final LinearLayout root;

    public final TitleBarBinding2 titleBar;

    public long dirtyFlags = -1;

    public ActivityScoreRuleBinding(DataBindingComponent component, View view) {
        // 7 is one more than the top slot, 6, which holds the RecyclerView.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitle((hw.code.learningcloud.pojo.TitleData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title bar also makes this return true.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets the flags to exactly 0x2; the next executeBindings() sees 0x2 & 0x3 = 2 and pushes the
            // title.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public ActivityScoreRuleBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The argument order follows the base class: the RecyclerView from slot 6 comes first,
        // then the text views from slots 2, 3, 5 and 4.
        super(component, view, 0, (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                );
        // Needed before invalidateAll() at the end, which dereferences titleBar.
        this.titleBar = (TitleBarBinding2) bindings[1];
        setContainedBinding(this.titleBar);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(hw.code.learningcloud.pojo.TitleData title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x1 marks a new title; the OR leaves any 0x2 from invalidateAll() in place.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Cleared under the lock before use, so changes made during this pass are seen by the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData title = this.title;
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle(title);
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
