/*
 * Concrete binding for a drawing screen that holds a PaintView and back, redo, pen, eraser and
 * save image buttons inside a root FrameLayout. It binds no variables: mapBindings fills seven
 * slots from VIEW_ID_MAP, and the constructor forwards slots 1 to 6 to PaintBaseBinding. The
 * dirty-flag methods only track whether a rebind is still pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.view.PaintView;

public class ActivityPaintPicBinding extends PaintBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    public final FrameLayout flRoot;
    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.pv_paint, 1);
        VIEW_ID_MAP.put(R.id.iv_paint_back, 2);
        VIEW_ID_MAP.put(R.id.iv_redo, 3);
        VIEW_ID_MAP.put(R.id.iv_pen, 4);
        VIEW_ID_MAP.put(R.id.iv_eraser, 5);
        VIEW_ID_MAP.put(R.id.iv_save, 6);
    }

    public ActivityPaintPicBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 7, INCLUDES,
                VIEW_ID_MAP));
    }

    public ActivityPaintPicBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, starting with slot 5 and ending with the
        // PaintView in slot 1.
        super(_bindingComponent, root, 0
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[6]
                , (PaintView) bindings[1]
                );
        this.flRoot = (FrameLayout) bindings[0];
        this.flRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it just keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // This layout declares no variables
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set and ignores the value, so callers never see a refusal.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag with nothing to apply to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
