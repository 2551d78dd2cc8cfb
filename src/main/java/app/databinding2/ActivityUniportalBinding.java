/*
 * Concrete binding for the Uniportal account login (activity_uniportal): a LinearLayout root with
 * the included default title bar, the user name and password inputs, the show-password box, the
 * error text, the icon and the login button, handed to UniportalBinding. Two variables are bound:
 * titleData (id 15, bit 0x1), which the next pass hands to the title bar, and the LoginSubmitter
 * callback (id 6, bit 0x2); bit 0x4 marks a full invalidation. The login button's ClickCallback
 * calls the callback current at click time, so changing it needs no view rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.sso.UniportalActivity;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityUniportalBinding extends UniportalBinding implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{1},
                new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        // Slot 2, the login button, carries a binding tag because its click is bound.
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.et_user_name, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.cb_show_password, 6);
        sViewsWithIds.put(R.id.tv_error_tip, 7);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TitleBarBinding2 titleBar;
    // listeners
    @NonNull
    public final View.OnClickListener submitClickListener;
    // dirty bits: 0x1 titleData, 0x2 callback, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public ActivityUniportalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ActivityUniportalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[4]
                , (ImageView) bindings[3]
                , (Button) bindings[2]
                , (EditText) bindings[5]
                , (AppCompatCheckBox) bindings[6]
                , (TextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[1];
        setContainedBinding(this.titleBar);
        this.btnLogin.setTag(null);
        setRootTag(root);
        this.submitClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else if (6 == variableId) {
            setCallback((UniportalActivity.LoginSubmitter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(@Nullable TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setCallback(@Nullable UniportalActivity.LoginSubmitter callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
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
        TitleData titleData = this.titleData;
        // The title bit or the full-rebind bit pushes the title into the included title bar.
        if ((dirtyFlags & 0x5L) != 0) {
            titleBar.setTitle(titleData);
        }
        // The login callback is attached on a full invalidation only; it reads callback at click
        // time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnLogin.setOnClickListener(this.submitClickListener);
        }
        executeBindingsOn(titleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        UniportalActivity.LoginSubmitter callback = this.callback;
        if (callback != null) {
            callback.submit();
        }
    }
}
