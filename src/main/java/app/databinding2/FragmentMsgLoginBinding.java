/*
 * Concrete binding for the SMS login form (fragment_msg_login): a LinearLayout root with the phone
 * input, the get-code button, the SMS code input, the error text, the login button, the agreement
 * check box and the privacy and user agreement links, handed to MsgLoginBinding. One variable is
 * bound, the MsgLoginFragment click handler (id 6, dirty bit 0x1); bit 0x2 marks a full
 * invalidation. Two ClickCallback instances send button clicks into _internalCallbackOnClick,
 * which calls the handler current at click time, so changing the handler needs no view rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.sso.MsgLoginFragment;

public class FragmentMsgLoginBinding extends MsgLoginBinding implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2, the get-code and login buttons, carry binding tags because their clicks
        // are bound.
        sViewsWithIds.put(R.id.et_phone, 3);
        sViewsWithIds.put(R.id.et_sms_code, 4);
        sViewsWithIds.put(R.id.tv_error, 5);
        sViewsWithIds.put(R.id.cb_agreement, 6);
        sViewsWithIds.put(R.id.tv_privacy_policy, 7);
        sViewsWithIds.put(R.id.tv_user_agreement, 8);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    @NonNull
    public final View.OnClickListener getCodeClickListener;
    @NonNull
    public final View.OnClickListener loginClickListener;
    // dirty bits: 0x1 listener, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public FragmentMsgLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentMsgLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[6]
                , (EditText) bindings[3]
                , (Button) bindings[1]
                , (EditText) bindings[4]
                , (Button) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnGetCode.setTag(null);
        this.btnLogin.setTag(null);
        setRootTag(root);
        // Callback id 1 reaches onGetCodeClick, id 2 onLoginClick.
        this.getCodeClickListener = new ClickCallback(this, 1);
        this.loginClickListener = new ClickCallback(this, 2);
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
            setListener((MsgLoginFragment.LoginClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable MsgLoginFragment.LoginClickHandler listener) {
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
            this.btnGetCode.setOnClickListener(this.getCodeClickListener);
            this.btnLogin.setOnClickListener(this.loginClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        MsgLoginFragment.LoginClickHandler listener = this.listener;
        if (listener == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                listener.onGetCodeClick();
                break;
            case 2:
                listener.onLoginClick();
                break;
        }
    }
}
