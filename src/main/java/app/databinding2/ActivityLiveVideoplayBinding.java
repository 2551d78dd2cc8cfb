/*
 * Concrete binding for a screen with a cover frame and image, three cover image buttons, a WebView
 * and a text view. It binds no data, so its work is to collect the views and keep the dirty-flag
 * bookkeeping consistent. mapBindings fills eight slots from VIEW_ID_MAP; the constructor passes
 * slots 1 to 7 to LiveCoverBaseBinding and keeps slot 0 as the root layout.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityLiveVideoplayBinding extends LiveCoverBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    public final RelativeLayout llRoot;
    static {
        // With no included layouts, every view other than the root comes from the id map.
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.fl_cover, 1);
        VIEW_ID_MAP.put(R.id.iv_cover, 2);
        VIEW_ID_MAP.put(R.id.iv_cover_play, 3);
        VIEW_ID_MAP.put(R.id.iv_cover_back, 4);
        VIEW_ID_MAP.put(R.id.iv_cover_share, 5);
        VIEW_ID_MAP.put(R.id.wv_live_webview, 6);
        VIEW_ID_MAP.put(R.id.tv_liji_zixun, 7);
    }

    public ActivityLiveVideoplayBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 8, INCLUDES,
                VIEW_ID_MAP));
    }

    public ActivityLiveVideoplayBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 4 comes before slot 3 and slot 7
        // before slot 6.
        super(_bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (WebView) bindings[6]
                );
        this.llRoot = (RelativeLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is accepted and reported as set, though setTitleData discards the value.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The title data is not bound in this layout
    public void setTitleData(TitleData TitleData) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flags, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
