/*
 * Binds a note editing screen rooted in a RelativeLayout: an included title bar, a RichTextEditor,
 * and a bottom layout holding three image views, a text view and a divider view. It passes 1 as
 * the local field count. The title sets bit 0x2 and invalidateAll() sets 0x4, and executeBindings() pushes the title to the
 * title bar when either bit is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityWriteNoteBinding extends RichEditorBinding {
    /**
     * Slot 1 is the title bar and slots 2 to 8 come from the ids below, which matches the 9 passed
     * to the lookup.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{hw.code.HiTrainingAcademy.R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.et_new_content, 2);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_bottom, 3);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_photo_gallery, 4);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_screen_shot, 5);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_is_open, 6);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_save_content, 7);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.view_line2, 8);
    }

    public final RelativeLayout root;

    /**
     * Bit 0x2 marks a new title and 0x4 a full refresh; the constructor's invalidateAll() replaces the -1
     * start with 0x4.
     */
    public long dirtyFlags = -1;

    public ActivityWriteNoteBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, INCLUDES, VIEWS_WITH_IDS));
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
        // Pending work in the title bar also counts here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment drops a pending 0x2, yet 0x4 is inside mask 0x6, so the title is
            // still pushed.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    // the included title bar is handed to and held by the base class
    public ActivityWriteNoteBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Here the title bar is the second argument, after the editor from slot 2; the later views
        // follow the base class's order, not slot order.
        super(component, view, 1, (hw.code.learningcloud.view.richtextview.RichTextEditor) bindings[2]
                , (TitleBarBinding2) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[8]
                );
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(hw.code.learningcloud.pojo.TitleData title) {
        this.title = title;
        synchronized (this) {
            // The OR keeps a pending 0x4; for example, 0x4 | 0x2 = 0x6.
            dirtyFlags |= 0x2L;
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
            // Taken and cleared in one locked step, so no update set by another thread during the
            // pass is lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData title = this.title;
        // Example: after only invalidateAll(), 0x4 & 0x6 = 4 and the title is pushed; when nothing is pending,
        // 0 & 0x6 = 0 and the push is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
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
