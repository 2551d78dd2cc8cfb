/*
 * Three variables drive the binding. Each setter stores its value, sets its own dirty bit and
 * requests a rebind, and executeBindings later reads those bits to decide what to refresh. The
 * title goes into the included title bar, the user name and nickname go into two text views, and
 * the five listeners are attached only on a full pass. The click handler is read when a click
 * happens, so the field is shared between setClickHandler and _internalCallbackOnClick.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.UserInfoActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UserData;

import app.generated.callback.ClickCallback;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * User info screen: a title bar include, five clickable views and two text views filled from
 * UserData. Clicks are routed through numbered ClickCallbacks back into _internalCallbackOnClick.
 */
public class UserInfoBinding extends UserInfoBase implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids to slots 9 through 23. mapBindings fills slots 1 to 7 from the views' binding tags
     * rather than from this table.
     */
    public static final SparseIntArray sViewsWithIds;
    public final TitleBarBinding2 mTitleBar;

    public final LinearLayout mRoot;
    public final RelativeLayout mRowFirst;
    public final RelativeLayout mRowSecond;
    public final RelativeLayout mRowThird;
    public final RelativeLayout mRowFourth;
    /**
     * Built once in the constructor and reused on every full pass, so reattaching listeners
     * creates no new objects.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback4;

    // 0x1: title data, 0x2: click handler, 0x4: user data, 0x8: everything invalidated
    public long mDirtyFlags = -1L;

    static {
        // The title bar include sits inside the root, slot 0, and is bound into slot 8. The size,
        // 24, equals the slot count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[]{"layout_default_titlebar"}, new int[]{8}, new int[]{R.layout.layout_default_titlebar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userinfo_header_name, 9);
        sViewsWithIds.put(R.id.imageView8, 10);
        sViewsWithIds.put(R.id.header_img, 11);
        sViewsWithIds.put(R.id.ui_account, 12);
        sViewsWithIds.put(R.id.ui_name, 13);
        sViewsWithIds.put(R.id.ui_name_arrow, 14);
        sViewsWithIds.put(R.id.ui_email, 15);
        sViewsWithIds.put(R.id.ui_email_v, 16);
        sViewsWithIds.put(R.id.ui_email_arrow, 17);
        sViewsWithIds.put(R.id.ui_phone, 18);
        sViewsWithIds.put(R.id.ui_phone_v, 19);
        sViewsWithIds.put(R.id.ui_phone_arrow, 20);
        sViewsWithIds.put(R.id.ui_psw, 21);
        sViewsWithIds.put(R.id.ui_psw_arrow, 22);
        sViewsWithIds.put(R.id.ui_psw_v, 23);
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public UserInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. Slots 0, 1, 3, 6, 7 and 8 are not
        // passed, because this class keeps them itself as the root, the four rows and the title
        // bar.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[15]
                , (ImageView) bindings[17]
                , (TextView) bindings[16]
                , (TextView) bindings[13]
                , (ImageView) bindings[14]
                , (TextView) bindings[4]
                , (TextView) bindings[18]
                , (ImageView) bindings[20]
                , (TextView) bindings[19]
                , (TextView) bindings[21]
                , (ImageView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[9]
        );
        this.mTitleBar = (TitleBarBinding2) bindings[8];
        // Makes this binding the container of the include, so rebind requests from the title bar
        // pass through this binding.
        setContainedBinding(mTitleBar);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mRowFirst = (RelativeLayout) bindings[1];
        this.mRowFirst.setTag(null);
        this.mRowSecond = (RelativeLayout) bindings[3];
        this.mRowSecond.setTag(null);
        this.mRowThird = (RelativeLayout) bindings[6];
        this.mRowThird.setTag(null);
        this.mRowFourth = (RelativeLayout) bindings[7];
        this.mRowFourth.setTag(null);
        // These three views are superclass fields, already assigned by the super call. Their tags
        // are cleared like the rows' tags.
        this.mAccountView.setTag(null);
        this.mUserNameView.setTag(null);
        this.mNickNameView.setTag(null);
        setRootTag(root);
        // Each callback's number comes back as sourceId in _internalCallbackOnClick: 1 first row, 2 second
        // row, 3 account view, 4 third row, 5 fourth row. Numbers here and the cases in the switch
        // must stay in step.
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 5);
        mCallback2 = new ClickCallback(this, 2);
        mCallback4 = new ClickCallback(this, 4);
        // Comes after the callbacks are created, so the first full pass has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit is set. It is included in every mask in executeBindings() (0x9,
            // 0x8, 0xc), so a single pass refreshes everything.
            mDirtyFlags = 0x8L;
        }
        mTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include alone is enough to report pending work.
        if (mTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each cast throws ClassCastException if a value of another type arrives with that id.
        // Unknown ids return false and change nothing.
        boolean variableSet = true;
        // binding variable ids: 15 title data, 6 click handler, 16 user data
        if (15 == variableId) {
            setTitleData((TitleData) variable);
        }
        else if (6 == variableId) {
            setClickHandler((UserInfoActivity.ClickHandler) variable);
        }
        else if (16 == variableId) {
            setUserData((UserData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleData(TitleData titleData) {
        this.titleData = titleData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(UserInfoActivity.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // No branch in executeBindings() tests 0x2 on its own. The attached callbacks read clickHandler at
            // click time, so a new handler takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setUserData(UserData userData) {
        // Example: setUserData alone leaves flags of 0x4. In executeBindings, 0x4 & 0xc passes, so
        // both texts refresh, while 0x4 & 0x9 and 0x4 & 0x8 are zero, so the title and the
        // listeners are left alone.
        this.userData = userData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mTitleBar.setLifecycleOwner(owner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen under the lock, so a setter running during the pass keeps
            // its bit for the next one.
            mDirtyFlags = 0;
        }
        String userDataUserName = null;
        String userDataNickname = null;
        TitleData titleData = this.titleData;
        UserData userData = this.userData;

        // The values are read only on a user data change (0x4) or a full pass (0x8). If userData
        // is null, both stay null and the text views are given null below.
        if ((dirtyFlags & 0xcL) != 0) {
            if (userData != null) {
                userDataNickname = userData.getNickname();
                userDataUserName = userData.getUserName();
            }
        }
        // Passes on a title change (0x1) or a full pass (0x8). A null title is handed to the title
        // bar unchanged.
        if ((dirtyFlags & 0x9L) != 0) {
            this.mTitleBar.setTitle(titleData);
        }
        // Only a full pass attaches listeners, since the same callback objects are always reused.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mRowFirst.setOnClickListener(mCallback1);
            this.mRowSecond.setOnClickListener(mCallback2);
            this.mRowThird.setOnClickListener(mCallback4);
            this.mRowFourth.setOnClickListener(mCallback5);
            this.mAccountView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Uses the same mask as the read above, so the texts are written only in a pass that
            // read fresh values.
            TextViewBindingAdapter.setText(this.mUserNameView, userDataUserName);
            TextViewBindingAdapter.setText(this.mNickNameView, userDataNickname);
        }
        // Runs the include's pending work last, after the title has been handed to it.
        executeBindingsOn(mTitleBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // Read once into a local, so the null test and the call below use the same handler even if
        // setClickHandler runs in between.
        UserInfoActivity.ClickHandler clickHandler = this.clickHandler;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        // With the numbering in the constructor, the first row calls onEmptyClick, the second row
        // openNickNameEdit, the account view openInfoUpdate, the third row openEmailBind and the
        // fourth row openPhoneBind. A null handler or any other sourceId makes the click do
        // nothing.
        switch(sourceId) {
            case 2: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openNickNameEdit();
                }
                break;
            }
            case 4: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openEmailBind();
                }
                break;
            }
            case 1: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onEmptyClick();
                }
                break;
            }
            case 3: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openInfoUpdate();
                }
                break;
            }
            case 5: {
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openPhoneBind();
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
