/*
 * Concrete binding for a screen with tv_email, tv_code_edit, tv_check_result and tv_reget views
 * under an included title bar. The static tables tell mapBindings which views to collect, and the
 * constructor hands them to VerifyCodeBaseBinding and links the title bar. setTitleData or
 * invalidateAll sets a bit in mDirtyFlags and requests a rebind; executeBindings later reads and
 * clears the bits and forwards titleData to the title bar. The included binding is always
 * invalidated, checked and executed together with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jkb.vcedittext.VerificationCodeEditText;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityEmailtwoBindBinding extends VerifyCodeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    public final LinearLayout llRoot;
    public final TitleBarBinding2 layoutTitlebar;
    static {
        // Six slots: index 0 is the root layout, index 1 the included title bar, and 2 to 5 the
        // views found through VIEW_ID_MAP. This matches the count of 6 given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(
                0,
                new String[] {"layout_default_titlebar"},
                new int[] {1},
                new int[] {R.layout.layout_default_titlebar});
        // Maps resource ids to binding slots, so mapBindings places tv_email at index 2 and
        // tv_reget at index 5.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.tv_email, 2);
        VIEW_ID_MAP.put(R.id.tv_code_edit, 3);
        VIEW_ID_MAP.put(R.id.tv_check_result, 4);
        VIEW_ID_MAP.put(R.id.tv_reget, 5);
    }

    public ActivityEmailtwoBindBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6, INCLUDES,
                VIEW_ID_MAP));
    }

    public ActivityEmailtwoBindBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Views go in the order the base constructor expects, not in slot order: slot 4 comes
        // first and slot 5 last.
        super(_bindingComponent, root, 0
                , (TextView) bindings[4]
                , (VerificationCodeEditText) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                );
        this.layoutTitlebar = (TitleBarBinding2) bindings[1];
        setContainedBinding(this.layoutTitlebar);
        this.llRoot = (LinearLayout) bindings[0];
        // Clears the tag on the root layout, then tags root with this binding so the binding can
        // later be looked up from the view.
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only 0x2; executeBindings masks with 0x3, so
                // the title is pushed again even when titleData is unchanged.
                mDirtyFlags = 0x2L;
        }
        layoutTitlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitlebar.hasPendingBindings()) {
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
        layoutTitlebar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter running during this pass
            // sets a fresh bit that the next pass handles. Example: after setTitleData, 0x1 & 0x3
            // is nonzero and setTitle runs; with flags 0 setTitle is skipped, but the title bar
            // still executes its own bindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData titleData = this.titleData;
        if ((dirtyFlags & 0x3L) != 0) {
        	this.layoutTitlebar.setTitle(titleData);
        }
        ViewDataBinding.executeBindingsOn(layoutTitlebar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
    	flag 0 (0x1L): titleData
        flag 1 (0x2L): null
    flag mapping end*/
}
