/*
 * Binds a card-shaped privacy dialog with two buttons and a TermsWebView, and routes both button
 * clicks to a PrivacyClickHandler. The constructor creates two ClickCallback listeners tagged 1
 * and 2 and schedules a pass. The first executeBindings, driven by the 0x2 flag from
 * invalidateAll, attaches those listeners to the buttons. A click reaches _internalCallbackOnClick with its tag,
 * which reads the current handler and calls onDisagree or onAgree. The handler can be set or
 * replaced at any time through setHandler or setVariable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;

public class LayoutPrivacyBinding2 extends LayoutPrivacyBinding implements ClickCallback.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the web view is looked up by id here. Indices 0 to 2 hold the card and the two
        // buttons, which are cast below.
        sViewsWithIds.put(R.id.content_wv, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    // listeners
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener2;

    public LayoutPrivacyBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutPrivacyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (hw.code.learningcloud.view.TermsWebView) bindings[3]
            , (android.widget.Button) bindings[1]
            );
        // Clears the tags that mapBindings used on both buttons and on the card, now that they are
        // mapped.
        this.btnAgree.setTag(null);
        this.btnDisagree.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener1 = new ClickCallback(this, 1);
        clickListener2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only the handler id, which is the same id setHandler passes to
        // notifyPropertyChanged. Any other id returns false.
        if (6 == variableId) {
            setHandler((hw.code.learningcloud.dialog.PrivacyDialog.PrivacyClickHandler) variable);
        }
        else { 
            variableSet = false; 
        } 
            return variableSet;
    }
    @Override
    public void setHandler(@Nullable hw.code.learningcloud.dialog.PrivacyDialog.PrivacyClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Marks bit 0x1 for the handler. executeBindings acts only on 0x2, so a new handler
            // does not reattach the listeners. None is needed, because _internalCallbackOnClick reads mHandler at
            // click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x2 is set only by invalidateAll. The listeners are therefore attached on the first
        // pass and again after each full invalidation, but not when the handler changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnAgree.setOnClickListener(clickListener2);
            this.btnDisagree.setOnClickListener(clickListener1);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // A click while no handler is set does nothing. Tag values other than 1 and 2 fall through
        // the switch with no effect.
        switch (sourceId) {
        case 1: {
        // localize variables for thread safety
        hw.code.learningcloud.dialog.PrivacyDialog.PrivacyClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onDisagree();
        }
        break;
        }
        case 2: {
        // localize variables for thread safety
        hw.code.learningcloud.dialog.PrivacyDialog.PrivacyClickHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.onAgree();
        }
        break;
        }
        }
    }
}
