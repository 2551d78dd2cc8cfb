/*
 * Maps a QR scanning screen into QrScanBinding fields: a ZXingView, a back-button image and a
 * flash checkbox under a RelativeLayout root. No expressions are bound. invalidateAll sets bit 0x2
 * and schedules a rebind, executeBindings clears the flags, and setVariable accepts only id 15.
 * Callers work with the typed views directly.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

public class ScanBinding extends QrScanBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zxingview, 1);
        sViewsWithIds.put(R.id.scan_back_btn, 2);
        sViewsWithIds.put(R.id.scan_flash_checkbox, 3);
    };

    public ScanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the scanner view, 2 the back button and 3 the flash
        // checkbox.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is the back button (slot 2), then the checkbox (slot 3), then the
        // scanner view (slot 1).
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (CheckBox) bindings[3]
            , (cn.bingoogolapple.qrcode.zxing.ZXingView) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 keeps hasPendingBindings true until the scheduled pass clears it.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 15 returns true; anything else returns false.
            if (15 == variableId) {
                setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setTitleData(@Nullable hw.code.learningcloud.pojo.TitleData TitleData) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only the flags are cleared; nothing on screen changes.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

}
