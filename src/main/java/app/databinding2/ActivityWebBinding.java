/*
 * Maps a web page screen into WebPageBinding: a title row with back and share views, a progress
 * bar, a web view inside its layout, a panel of text views, a video container and an error panel
 * with a close image and URL text. No included layouts exist and nothing is bound, because
 * setTitleData discards its value. invalidateAll sets 0x2 and executeBindings only clears it, so
 * the flags just mark a pending rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityWebBinding extends WebPageBinding {

    /**
     * Null because the layout has no includes, so only sViewsWithIds drives mapBindings.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_webact, 1);
        sViewsWithIds.put(R.id.rl_title, 2);
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.title_name, 4);
        sViewsWithIds.put(R.id.iv_share, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.web_layout, 7);
        sViewsWithIds.put(R.id.web_wv, 8);
        sViewsWithIds.put(R.id.tv_tiaoguo, 9);
        sViewsWithIds.put(R.id.ll_yaoqinghan, 10);
        sViewsWithIds.put(R.id.tv_see_class, 11);
        sViewsWithIds.put(R.id.tv_yuyue, 12);
        sViewsWithIds.put(R.id.flVideoContainer, 13);
        sViewsWithIds.put(R.id.ll_scan_error, 14);
        sViewsWithIds.put(R.id.iv_scan_close, 15);
        sViewsWithIds.put(R.id.tv_error_url, 16);
    }

    // views
    public final FrameLayout rootLayout;

    public ActivityWebBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root) {
        // Seventeen slots: the root at 0 and the sixteen id-mapped views at 1 to 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17,
                sIncludes, sViewsWithIds));
    }

    public ActivityWebBinding(@Nullable DataBindingComponent bindingComponent,
                              @NonNull View root, @NonNull Object[] bindings) {
        // Argument order follows the parent constructor: slot 13 (flVideoContainer) comes first
        // and slots 7 and 8 (web_layout, web_wv) come last.
        super(bindingComponent, root, 0, (FrameLayout) bindings[13], (ImageView) bindings[15], (ImageView) bindings[5], (LinearLayout) bindings[14], (LinearLayout) bindings[1], (LinearLayout) bindings[10], (ProgressBar) bindings[6], (RelativeLayout) bindings[2], (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[16], (TextView) bindings[11], (TextView) bindings[9], (TextView) bindings[12], (FrameLayout) bindings[7], (WebView) bindings[8]);
        // The root is a FrameLayout here, unlike the LinearLayout roots of the other bindings.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        boolean result = true;
        // Id 15 is accepted and returns true even though the title is not kept; other ids return
        // false.
        if (15 == index) {
            setTitleData((TitleData) data);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is ever set, and it is cleared on the next executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The title is not bound in this layout, so the value is ignored.
    public void setTitleData(@Nullable TitleData titleData) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound views the pass only clears the flags, so hasPendingBindings returns
            // false afterwards.
            mDirtyFlags = 0L;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
