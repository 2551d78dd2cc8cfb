/*
 * Binds a feedback screen: a root linear layout, an included title bar and 24 views found by id.
 * These include a scroll view, an expandable grid, a reason field and four picture groups, each
 * made of frame, layout, image and delete views. Only a TitleData under variable id 15 is bound;
 * setTitle stores it and flags it with bit 0x1, and the next executeBindings() pass forwards it to the title
 * bar. Bit 0x2, set by invalidateAll(), forces that forward once even if no title was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityMianshouFeedbackBinding extends ExpandGridBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(26);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 1 is the one the constructor reads as TitleBarBinding2; the ids below take slots 2
        // to 25.
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{hw.code.HiTrainingAcademy.R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.sl_before, 2);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.exp_gridview, 3);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.fl_reason, 4);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.et_reason, 5);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_count, 6);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.fl_pic1, 7);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_pic1, 8);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_pic1, 9);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_delete1, 10);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.fl_pic2, 11);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_pic2, 12);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_pic2, 13);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_delete2, 14);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.fl_pic3, 15);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_pic3, 16);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_pic3, 17);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_delete3, 18);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.fl_pic4, 19);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_pic4, 20);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_pic4, 21);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_delete4, 22);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_commit, 23);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_after, 24);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_turn_index_feed, 25);
    }

    public final LinearLayout root;

    public final TitleBarBinding2 titleBar;

    /**
     * Bit 0x1 means the title changed and bit 0x2 means a full refresh from invalidateAll(). The starting -1
     * is overwritten by the constructor's invalidateAll() call.
     */
    public long dirtyFlags = -1;

    public ActivityMianshouFeedbackBinding(DataBindingComponent component, View view) {
        // 26 is one more than the highest slot read, 25: the root, the title bar, then 24
        // id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 26, INCLUDES, VIEWS_WITH_IDS));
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
        // Pending work in the included binding counts too, so this returns true when only the
        // title bar has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The plain assignment drops a pending 0x1, but 0x2 falls inside mask 0x3, so the
            // title is still pushed.
            dirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    public ActivityMianshouFeedbackBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The base constructor takes the views in its own order. Frames come from slots 7, 11, 15,
        // 19 and 4, delete images from 10 to 22, picture images from 9 to 21, and layouts from 24,
        // then 8 to 20; within one picture group the slots step by 4.
        super(component, view, 0, (android.widget.EditText) bindings[5]
                , (hw.code.learningcloud.view.ExpandGridView) bindings[3]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.FrameLayout) bindings[11]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.ScrollView) bindings[2]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[25]
                );
        // Must be set before invalidateAll() at the end, which calls titleBar.invalidateAll().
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
            // The OR keeps a pending 0x2 from invalidateAll(); for example, 0x2 | 0x1 = 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included title bar the same lifecycle owner as this binding.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a bit set by another
        // thread afterwards survives to the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData title = this.title;
        // Example: the constructor leaves flags at 0x2, and 0x2 & 0x3 = 2, so the first pass
        // pushes whatever title is stored, even if setTitle was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleBar.setTitle(title);
        }
        // Called for the title bar on every pass, not only when the title changed.
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
