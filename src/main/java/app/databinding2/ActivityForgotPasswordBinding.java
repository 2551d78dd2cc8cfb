/*
 * Binds a password-reset form: account, picture-code, code and password fields, two show-password
 * check boxes, a submit button, a captcha button and a captcha image, plus an included title bar.
 * Two variables are bound: title data (id 15, dirty bit 0x1) and a click handler (id 6, bit 0x2),
 * while bit 0x4 marks a full invalidation. Three ClickCallback instances send clicks back into
 * _internalCallbackOnClick with ids 1 to 3, and _internalCallbackOnClick forwards them to whatever handler is current. The callbacks
 * are attached to views only on a full invalidation, and the handler is read at click time, so
 * replacing it needs no view rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.sso.ForgotPasswordActivity;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityForgotPasswordBinding extends ForgotPasswordBinding implements ClickCallback.Listener {

    /**
     * Twelve slots: root at 0, three views found outside sViewsWithIds at 1 to 3, the included
     * title bar at 4, and seven id-mapped views at 5 to 11.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"},
                new int[]{4}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f_account_edt, 5);
        sViewsWithIds.put(R.id.f_piccode_edt, 6);
        sViewsWithIds.put(R.id.code_edit, 7);
        sViewsWithIds.put(R.id.psw_edit, 8);
        sViewsWithIds.put(R.id.psw_hide_cb1, 9);
        sViewsWithIds.put(R.id.re_psw_edit, 10);
        sViewsWithIds.put(R.id.psw_hide_cb2, 11);
    }

    // views
    public final TitleBarBinding2 titleBar;
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener submitClickListener;
    public final View.OnClickListener codeClickListener;
    public final View.OnClickListener eyeClickListener;

    public long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityForgotPasswordBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12,
                sIncludes, sViewsWithIds));
    }

    public ActivityForgotPasswordBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root, @NonNull Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 7 (code_edit) comes
        // first and slots 3, 2 and 1 come last.
        super(bindingComponent, root, 0, (EditText) bindings[7], (EditText) bindings[5], (EditText) bindings[6], (android.widget.Button) bindings[3], (EditText) bindings[8], (AppCompatCheckBox) bindings[9], (AppCompatCheckBox) bindings[11], (EditText) bindings[10], (android.widget.Button) bindings[2], (ImageView) bindings[1]);
        // Slots 1 to 3 are not in sViewsWithIds; their tags are cleared here once they have been
        // mapped.
        this.loginButton.setTag(null);
        this.titleBar = (TitleBarBinding2) bindings[4];
        // Links titleBar to this binding so its rebind requests go through this binding.
        setContainedBinding(this.titleBar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captchaButton.setTag(null);
        this.captchaImage.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new ClickCallback(this, 3);
        // Callback id 1 reaches refreshCaptcha.
        this.codeClickListener = new ClickCallback(this, 1);
        // Callback id 2 reaches requestVerificationCode.
        this.eyeClickListener = new ClickCallback(this, 2);
        // Runs last: invalidateAll needs titleBar, and the pass it requests attaches the three
        // callbacks created just above.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        boolean result = true;
        // 15 routes to the title and 6 to the click handler; any other id returns false.
        if (15 == index) {
            setTitleData((TitleData) data);
        } else if (6 == index) {
            setListener((ForgotPasswordActivity.ForgotPasswordClickHandler) data);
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

        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x4, which executeBindings treats as a request to attach the listeners and
            // reapply the title.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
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
    public void setListener(@Nullable ForgotPasswordActivity.ForgotPasswordClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // Sets bit 0x2 only; executeBindings tests 0x4 and 0x5, so a handler change alone
            // updates no views, and _internalCallbackOnClick picks up the new handler on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        titleBar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long desired = 0;
        synchronized (this) {
            // Snapshot and clear happen under the lock, so bits set by a concurrent setter survive
            // to the next pass.
            desired = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleData title = titleData;
        // Example: after construction the flags are 0x4, so all three callbacks are attached; a
        // later setTitleData alone gives 0x1, which skips this block but passes the 0x5 test
        // below.
        if ((0x4L & desired) != 0) {
            this.loginButton.setOnClickListener(this.submitClickListener);
            // captchaButton gets the id-2 callback, which calls requestVerificationCode, and
            // captchaImage gets the id-1 callback, which calls refreshCaptcha.
            this.captchaButton.setOnClickListener(this.eyeClickListener);
            this.captchaImage.setOnClickListener(this.codeClickListener);
        }
        if ((0x5L & desired) != 0) {
            titleBar.setTitle(title);
        }

        // Runs on every pass so the title bar applies its own pending changes.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // Receives the id each ClickCallback was built with; every branch reads listener afresh
        // and does nothing when it is null, so clicks before setListener are dropped.
        boolean listenerNotNull = false;

        switch (i) {
            case 1: {
                listenerNotNull = this.listener != null;
                if (listenerNotNull) {

                    this.listener.refreshCaptcha();
                }
                break;
            }
            case 2: {
                listenerNotNull = this.listener != null;
                if (listenerNotNull) {

                    this.listener.requestVerificationCode();
                }
                break;
            }
            case 3: {
                listenerNotNull = this.listener != null;
                if (listenerNotNull) {

                    this.listener.submit();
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
