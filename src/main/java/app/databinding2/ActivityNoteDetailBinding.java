/*
 * Binds a note detail screen: a root linear layout, an included title bar and 14 views found by
 * id, including a RichTextView for the note content and collect, update and delete controls. It
 * passes 1 as the local field count. The title is flagged with bit 0x2 and a full refresh with bit
 * 0x4, and executeBindings() pushes the title to the title bar when either bit is set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

public class ActivityNoteDetailBinding extends RichTextBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slot 1 here is cast to TitleBarBinding2 and passed to the base constructor ahead of the
        // other views.
        INCLUDES.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{hw.code.HiTrainingAcademy.R.layout.layout_default_titlebar});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_head, 2);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_name, 3);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_collect, 4);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_collect, 5);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_collect, 6);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_note_content, 7);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_send_time, 8);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_update_delete, 9);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_update, 10);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_update, 11);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_update, 12);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.ll_delete, 13);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.iv_delete, 14);
        VIEWS_WITH_IDS.put(hw.code.HiTrainingAcademy.R.id.tv_delete, 15);
    }

    public final LinearLayout root;

    /**
     * Bit 0x2 marks the title and 0x4 marks a full refresh from invalidateAll(); the constructor replaces the
     * -1 start with 0x4.
     */
    public long dirtyFlags = -1;

    public ActivityNoteDetailBinding(DataBindingComponent component, View view) {
        // 16 covers slots 0 to 15: the root, the title bar and 14 id-mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, INCLUDES, VIEWS_WITH_IDS));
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
        // Pending work in the title bar also counts, so this is true when only the included
        // binding is dirty.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The assignment discards a pending 0x2, but 0x4 falls within mask 0x6, so the title
            // is still pushed.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    // the included title bar is handed to and held by the base class
    public ActivityNoteDetailBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The title bar is the first view argument; the rest follow the base class's parameter
        // order rather than slot order.
        super(component, view, 1, (TitleBarBinding2) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (hw.code.learningcloud.view.richtextview.RichTextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setTitle(hw.code.learningcloud.pojo.TitleData title) {
        this.title = title;
        synchronized (this) {
            // This screen uses bit 0x2 for the title, not 0x1. The OR keeps a pending 0x4; for
            // example, 0x4 | 0x2 = 0x6.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Shares this binding's lifecycle owner with the included title bar.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy, then clear, under one lock, so a concurrent setTitle after this point marks
            // 0x2 again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        hw.code.learningcloud.pojo.TitleData title = this.title;
        // Example: 0x2 & 0x6 = 2 and 0x4 & 0x6 = 4 both push the title; with flags at 0 the push
        // is skipped.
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
