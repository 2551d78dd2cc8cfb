/*
 * Binds the email registration screen: the constructor maps the inflated views into a 19-slot
 * array, hands them to the superclass and creates two click callbacks that route back into
 * _internalCallbackOnClick. setTitleData and setRegisterCallback store a variable, mark a dirty bit and
 * schedule a rebind. executeBindings later reads and clears those bits under the object lock and
 * touches only the views tied to the bits that were set. Taps on ivImageCode and btnRegister go
 * to the current registerCallback, which is read at click time, so swapping the handler needs no
 * rebind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.sso.EmailRegisterActivity;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityEmailRegisterBinding extends EmailRegisterBinding implements ClickCallback.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots 5–18 of the array that mapBindings fills; slots 0–4 hold views the
     * layout marks for binding instead, so these indices must match the casts in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout layoutRoot;

    @Nullable
    public final View.OnClickListener callback1;

    @Nullable
    public final View.OnClickListener callback2;

    /**
     * Bit 0x1 marks a new titleData, 0x2 a new registerCallback and 0x4 a full rebind;
     * invalidateAll at the end of the constructor replaces the -1 start value with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.reg_layout, 5);
        sViewsWithIds.put(R.id.email_edit, 6);
        sViewsWithIds.put(R.id.psw_edit, 7);
        sViewsWithIds.put(R.id.psw_hide_cb1, 8);
        sViewsWithIds.put(R.id.re_psw_edit, 9);
        sViewsWithIds.put(R.id.psw_hide_cb2, 10);
        sViewsWithIds.put(R.id.code_edit, 11);
        sViewsWithIds.put(R.id.terms_checkbox, 12);
        sViewsWithIds.put(R.id.register_user_agreement, 13);
        sViewsWithIds.put(R.id.sso_error_tv, 14);
        sViewsWithIds.put(R.id.tv_yinsi, 15);
        sViewsWithIds.put(R.id.tv_yonghuxieyi, 16);
        sViewsWithIds.put(R.id.reg_success_layout, 17);
        sViewsWithIds.put(R.id.imageView5, 18);
    }

    public ActivityEmailRegisterBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the length of the bindings array, one slot for each index 0–18 used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public ActivityEmailRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[11],
                (EditText) bindings[6], (ImageView) bindings[2], (ImageView) bindings[18],
                (EditText) bindings[7], (AppCompatCheckBox) bindings[8],
                (AppCompatCheckBox) bindings[10], (EditText) bindings[9], (LinearLayout) bindings[5],
                (ConstraintLayout) bindings[17], (Button) bindings[4], (TextView) bindings[13],
                (TextView) bindings[14], (AppCompatCheckBox) bindings[12], (TextView) bindings[16],
                (TextView) bindings[15], (TextView) bindings[1], (ImageView) bindings[3]);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.imageFirst.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.btnRegister.setTag(null);
        this.titleText.setTag(null);
        this.ivImageCode.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new ClickCallback(this, 1);
        callback2 = new ClickCallback(this, 2);
        // Called last, after every final field is set, so the scheduled pass finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR, because a full rebind already covers any bits set
            // earlier.
            mDirtyFlags = 4L;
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
        // 15 is the titleData variable and 6 the registerCallback variable; any other id returns
        // false so the caller knows nothing was stored.
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else if (6 == variableId) {
            setRegisterCallback((EmailRegisterActivity.RegisterHandler) variable);
        }
        else {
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
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row end in a single pass.
        super.requestRebind();
    }

    @Override
    public void setRegisterCallback(@Nullable EmailRegisterActivity.RegisterHandler registerCallback) {
        this.registerCallback = registerCallback;
        synchronized (this) {
            // Bit 0x2 is tested by neither mask in executeBindings, so a new handler changes no
            // view; the callbacks fetch it when a tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside one lock means a setter that runs during the pass sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener titleDataOnClickNavigation = null;
        TitleData titleData = this.titleData;
        String titleDataTitle = null;

        // After construction flags are 4, and 4 & 5 is nonzero, so the title is bound; after only
        // setTitleData flags are 1, 1 & 5 is nonzero again, while 1 & 4 is zero and the click
        // listeners stay as they are.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null titleData leaves both locals null, so the listener on imageFirst is
                // removed and titleText is set to null.
                if (titleData != null) {
                    // read titleData.title
                    titleDataTitle = titleData.getTitle();
                    // read titleData.onClick
                    titleDataOnClickNavigation = titleData.getOnClick();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageFirst.setOnClickListener(titleDataOnClickNavigation);
            TextViewBindingAdapter.setText(this.titleText, titleDataTitle);
        }
        // Runs only on a full rebind because callback1 and callback2 never change after the
        // constructor.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnRegister.setOnClickListener(callback2);
            this.ivImageCode.setOnClickListener(callback1);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Reading the field into a local once makes the null check and the call use the
                // same object; with no handler set the tap does nothing.
                EmailRegisterActivity.RegisterHandler registerCallback = this.registerCallback;
                if (registerCallback != null) {
                    // Id 1 belongs to callback1, which sits on ivImageCode; id 2 belongs to
                    // callback2 on btnRegister and calls validateAndSubmit.
                    registerCallback.submitRegistration();
                }
                break;
            }
            case 2: {
                EmailRegisterActivity.RegisterHandler registerCallback = this.registerCallback;
                if (registerCallback != null) {
                    registerCallback.validateAndSubmit();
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
