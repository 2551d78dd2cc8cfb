/*
 * Binds a login form with account, password and code fields, a show-password check box, an
 * agreement check box, several text views and four clickable views. One variable is bound, a
 * LoginActions handler (id 6, dirty bit 0x1), and bit 0x2 marks a full invalidation. Four
 * ClickCallback instances send clicks into _internalCallbackOnClick with ids 1 to 4, and _internalCallbackOnClick calls the handler
 * current at click time. The callbacks are attached only on a full invalidation, so changing the
 * handler needs no view rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.sso.AccountLoginFragment;

public class FragmentAccountLoginBinding extends AccountLoginBinding implements ClickCallback.Listener {

    /**
     * Null because the layout has no includes.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.account_edit, 5);
        sViewsWithIds.put(R.id.psw_edit, 6);
        sViewsWithIds.put(R.id.psw_hide_cb, 7);
        sViewsWithIds.put(R.id.ver_layout, 8);
        sViewsWithIds.put(R.id.code_edit, 9);
        sViewsWithIds.put(R.id.cb_check, 10);
        sViewsWithIds.put(R.id.tv_yinsizhengce, 11);
        sViewsWithIds.put(R.id.tv_zhucexieyi, 12);
        sViewsWithIds.put(R.id.sso_error_tv, 13);
    }

    // views
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener accountClickListener;
    public final View.OnClickListener passwordClickListener;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener registerClickListener;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentAccountLoginBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        // Fourteen slots: the root at 0, four views outside sViewsWithIds at 1 to 4, and nine
        // id-mapped views at 5 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    public FragmentAccountLoginBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the parent's parameter order, e.g. slot 5 (account_edit) first and slot
        // 8 (ver_layout) last.
        super(bindingComponent, root, 0, (EditText) bindings[5], (CheckBox) bindings[10], (EditText) bindings[9], (Button) bindings[2], (EditText) bindings[6], (AppCompatCheckBox) bindings[7], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[11], (TextView) bindings[12], (ImageView) bindings[1], (LinearLayout) bindings[8]);
        // Clears the tags on the four clickable views once they have been mapped.
        this.button.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.wechat.setTag(null);
        setRootTag(root);
        // listeners
        this.accountClickListener = new ClickCallback(this, 3);
        // Callback id 4 reaches register.
        this.passwordClickListener = new ClickCallback(this, 4);
        // Callback id 1 reaches loginWithWeChat.
        this.loginClickListener = new ClickCallback(this, 1);
        // Callback id 2 reaches login.
        this.registerClickListener = new ClickCallback(this, 2);
        // Runs after the callbacks exist, so the pass it requests can attach them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        boolean result = true;
        // Only id 6, the handler, is handled; other ids return false.
        if (6 == index) {
            setListener((AccountLoginFragment.LoginActions) data);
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
            // Bit 0x2 alone, which executeBindings treats as a request to attach all four
            // callbacks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setListener(@Nullable AccountLoginFragment.LoginActions listener) {
        this.listener = listener;
        synchronized (this) {
            // Sets bit 0x1 only; executeBindings tests 0x2, so a handler change updates no views,
            // and _internalCallbackOnClick reads the new handler on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long desired = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a concurrent setListener leaves its bit for
            // the next pass.
            desired = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after construction the flags are 0x2 and 0x2 & 0x2 is non-zero, so the
        // callbacks are attached; a later setListener gives 0x1, and 0x1 & 0x2 = 0 skips this
        // block.
        if ((0x2L & desired) != 0) {
            // Resulting wiring: button calls login, textView2 calls register, textView3 calls
            // forgotPassword and wechat calls loginWithWeChat.
            this.button.setOnClickListener(this.registerClickListener);
            this.textView2.setOnClickListener(this.passwordClickListener);
            this.textView3.setOnClickListener(this.accountClickListener);
            this.wechat.setOnClickListener(this.loginClickListener);
        }
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Receives the id each ClickCallback was built with; each branch checks listener for null
        // at click time, so clicks before setListener do nothing.
        boolean listenerNotNull = false;

        switch (i) {
            case 1: {
                listenerNotNull = this.listener != null;
                if (listenerNotNull) {

                    this.listener.loginWithWeChat();
                }
                break;
            }
            case 2: {
                listenerNotNull = this.listener != null;
                if (listenerNotNull) {

                    this.listener.login();
                }
                break;
            }
            case 3: {
                listenerNotNull = this.listener != null;
                if (listenerNotNull) {

                    this.listener.forgotPassword();
                }
                break;
            }
            case 4: {
                listenerNotNull = this.listener != null;
                if (listenerNotNull) {

                    this.listener.register();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
