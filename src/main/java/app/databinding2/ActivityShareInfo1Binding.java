/*
 * Concrete binding for the share screen of ShareInfo1Binding that adds an included title bar and
 * the root layout. mapBindings collects fifteen slots; the constructor passes thirteen views to
 * the base class and links the title bar. titleData flows from setTitleData through bit 0x1 of
 * mDirtyFlags to setTitle on the included title bar when executeBindings runs. Invalidation,
 * pending checks, the lifecycle owner and execution are all propagated to the included binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityShareInfo1Binding extends ShareInfo1Binding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    public final TitleBarBinding2 includedTitlebar;
    public final LinearLayout llRoot;
    static {
        // Fifteen slots: 0 is the root, 1 the included title bar, and 2 to 14 the views listed in
        // VIEW_ID_MAP.
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(
                0,
                new String[] {"layout_default_titlebar"},
                new int[] {1},
                new int[] {R.layout.layout_default_titlebar});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.cv_pic, 2);
        VIEW_ID_MAP.put(R.id.fl_bg, 3);
        VIEW_ID_MAP.put(R.id.ll_xunzhang, 4);
        VIEW_ID_MAP.put(R.id.iv_small_pic, 5);
        VIEW_ID_MAP.put(R.id.tv_xz_name, 6);
        VIEW_ID_MAP.put(R.id.tv_desc, 7);
        VIEW_ID_MAP.put(R.id.iv_zhengshu, 8);
        VIEW_ID_MAP.put(R.id.iv_user_head, 9);
        VIEW_ID_MAP.put(R.id.tv_nickname, 10);
        VIEW_ID_MAP.put(R.id.fl_wechat, 11);
        VIEW_ID_MAP.put(R.id.fl_wechat_moment, 12);
        VIEW_ID_MAP.put(R.id.fl_save_file, 13);
        VIEW_ID_MAP.put(R.id.fl_welink, 14);
    }

    public ActivityShareInfo1Binding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 15, INCLUDES,
                VIEW_ID_MAP));
    }

    public ActivityShareInfo1Binding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Views go in the base constructor's parameter order: slot 13 (fl_save_file) comes before
        // slots 11 and 12, and slot 14 (fl_welink) fills the flWelink parameter.
        super(_bindingComponent, root, 0
                , (CardView) bindings[2]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[13]
                , (FrameLayout) bindings[11]
                , (FrameLayout) bindings[12]
                , (FrameLayout) bindings[14]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                );
        this.includedTitlebar = (TitleBarBinding2) bindings[1];
        // Linked as a child binding right after the cast and before invalidateAll, which calls
        // into it.
        setContainedBinding(this.includedTitlebar);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, dropping earlier bits; 0x2 lies inside the 0x3 mask, so
                // the title is reapplied.
                mDirtyFlags = 0x2L;
        }
        includedTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind still pending in the title bar also counts as pending here.
        if (includedTitlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleData(TitleData TitleData) {
        this.titleData = TitleData;
        synchronized(this) {
            // Bit 0x1 marks the title as changed; notifyPropertyChanged with id 15 then informs
            // listeners registered on this binding.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock, so a title set during this pass
            // leaves a new bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        // Example: flags 0x1 after setTitleData give 0x1 & 0x3 = 0x1, so setTitle runs; flags 0
        // skip it, yet executeBindingsOn still runs the title bar's own bindings.
        if ((dirtyFlags & 0x3L) != 0) {
        	this.includedTitlebar.setTitle(titleData);
        }
        ViewDataBinding.executeBindingsOn(includedTitlebar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleData
        flag 1 (0x2L): null
    flag mapping end*/
}
