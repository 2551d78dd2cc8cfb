/*
 * Concrete binding for the membership activation dialog (layout_members_active): a LinearLayout root
 * with the close icon, the activation code input and the submit button. The MemberDialog ClickHandler
 * (id 6, bit 0x1) is read at click time; bit 0x2 marks a full invalidation, on which the close and
 * submit click callbacks are attached.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.dialog.MemberDialog.ClickHandler;

/**
 * Clicks on the close icon and the submit text reach this class through the two ClickCallback
 * fields, which call _internalCallbackOnClick with their source id; that method forwards to
 * whatever ClickHandler is stored at that moment.
 */
public class LayoutMembersActiveBinding extends ViewDataBinding implements ClickCallback.Listener {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array mapBindings fills, with slot 0 being
        // the root; for example et_active_code lands in slot 2 and becomes editText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_active_code, 2);
        sViewsWithIds.put(R.id.tv_submit, 3);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final EditText editText;
    @NonNull
    public final TextView submitButton;
    // listeners
    @NonNull
    public final View.OnClickListener closeButtonClickListener;
    @NonNull
    public final View.OnClickListener submitButtonClickListener;
    // variables
    @Nullable
    public ClickHandler listener;
    // dirty bits: 0x1 listener, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public LayoutMembersActiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes that array: the root plus the three id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LayoutMembersActiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields is why onFieldChange can always return false.
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (ImageView) bindings[1];
        this.editText = (EditText) bindings[2];
        this.submitButton = (TextView) bindings[3];
        // Attaches this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Callback id 1 reaches close.
        this.closeButtonClickListener = new ClickCallback(this, 1);
        // Callback id 2 reaches submit.
        this.submitButtonClickListener = new ClickCallback(this, 2);
        // Replaces the initial -1 flags with 0x2, so the first executeBindings pass attaches both
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending 0x1 bit is dropped; nothing is lost
            // because only 0x2 drives executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, from setListener or invalidateAll, counts as pending until
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value for id 6 that is not a ClickHandler fails the cast
        // with ClassCastException.
        if (6 == variableId) {
            setListener((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable ClickHandler listener) {
        // The click callbacks read this field directly, so a new handler takes effect on the next
        // click even before a rebind runs.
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
            // The flags are copied and cleared under the lock, so a setListener that races with
            // this pass sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callbacks are attached on a full invalidation only; they read the handler at click time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(this.closeButtonClickListener);
            this.submitButton.setOnClickListener(this.submitButtonClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // Copying the handler to a local keeps the null check and the call on the same
                // object; a null handler, or a source id other than 1 or 2, makes the click do
                // nothing.
                ClickHandler listener = this.listener;
                if (listener != null) {
                    listener.close();
                }
                break;
            }
            case 2: {
                ClickHandler listener = this.listener;
                if (listener != null) {
                    listener.submit();
                }
                break;
            }
        }
    }
}
