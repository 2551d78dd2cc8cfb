/*
 * Concrete binding for the login screen (activity_login): a FrameLayout root with the background
 * layer, the TabLayout over the login ViewPager, the privacy and user agreement links and the
 * Uniportal and WeChat login icons, handed to LoginBinding2. One variable is bound, the
 * LoginActivity click handler (id 6, dirty bit 0x1); bit 0x2 marks a full invalidation. Two
 * ClickCallback instances send icon clicks into _internalCallbackOnClick, which calls the handler
 * current at click time, so changing the handler needs no view rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.sso.LoginActivity;

public class ActivityLoginBinding extends LoginBinding2 implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the two login icons, carry binding tags because their clicks are bound.
        sViewsWithIds.put(R.id.ll_white_bg, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.tv_privacy_link, 6);
        sViewsWithIds.put(R.id.tv_user_agreement_link, 7);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    // listeners
    @NonNull
    public final View.OnClickListener uniportalClickListener;
    @NonNull
    public final View.OnClickListener weixinClickListener;
    // dirty bits: 0x1 listener, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ActivityLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (TabLayout) bindings[4]
                , (ViewPager) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.uniportalButton.setTag(null);
        this.weixinButton.setTag(null);
        setRootTag(root);
        // Callback id 1 reaches openUniportal, id 2 onWeixinLogin.
        this.uniportalClickListener = new ClickCallback(this, 1);
        this.weixinClickListener = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setListener((LoginActivity.LoginClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable LoginActivity.LoginClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks are attached on a full invalidation only; they read listener at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.uniportalButton.setOnClickListener(this.uniportalClickListener);
            this.weixinButton.setOnClickListener(this.weixinClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        LoginActivity.LoginClickHandler listener = this.listener;
        if (listener == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                listener.openUniportal();
                break;
            case 2:
                listener.onWeixinLogin();
                break;
        }
    }
}
