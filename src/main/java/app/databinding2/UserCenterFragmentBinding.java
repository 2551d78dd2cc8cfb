/*
 * Concrete binding for the user-center header. It maps the views into an eleven-slot array, hands
 * most of them to the superclass and wires six click listeners that all lead into
 * _internalCallbackOnClick. The constructor ends with invalidateAll(), which sets bit 0x4; the
 * next executeBindings() sees that bit and attaches the listeners. setClickHandler only stores the
 * handler, and each tap reads the current handler at click time, choosing the method by the
 * callback's flag. The dirty flags are shared state, and every method here that touches them does
 * so inside synchronized(this).
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.UserCenterFragment;
import hw.code.learningcloud.pojo.sso.UserData;

public class UserCenterFragmentBinding extends FragmentUserCenterBinding implements ClickCallback.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 10 hold views found by id. Slots 0 to 6 hold views found through layout tags,
        // with slot 0 being the root.
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.uc_vip_tv, 9);
        sViewsWithIds.put(R.id.uc_expirationDate_tv, 10);
    }

    public UserCenterFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots match the highest id slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UserCenterFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order passed to the superclass: card (8), slot 6, title (7), expiration date (10), vip
        // text (9), then slots 1, 2 and 3. This order must follow its parameter order.
        super(bindingComponent, root, 0
            , (CardView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.layoutVip = (LinearLayout) bindings[4];
        // Each tagged view has its mapping tag cleared here once it has been assigned.
        this.layoutVip.setTag(null);
        this.layoutProfile = (RelativeLayout) bindings[5];
        this.layoutProfile.setTag(null);
        // memberStatusText, avatarImage, nicknameText and pointsText are inherited fields, already
        // set when the superclass constructor returns, so clearing their tags here works.
        this.memberStatusText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nicknameText.setTag(null);
        this.pointsText.setTag(null);

        // Records this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // The number given to each ClickCallback is the flag that _internalCallbackOnClick switches on, so it
        // must match a case there. Flags 1 and 2 both open user info, and 5 and 6 both open the
        // member center.
        mCallback5 = new ClickCallback(this, 5);
        mCallback3 = new ClickCallback(this, 3);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback6 = new ClickCallback(this, 6);
        mCallback4 = new ClickCallback(this, 4);
        // rebind dirty flags
        invalidateAll();
    }
    /**
     * Bit 0x4 is the only bit executeBindings() tests, so this call, not setClickHandler, attaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits rather than OR-ing them, so a bit 0x1 set by
                // setClickHandler is dropped.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set. The initial all-ones value is replaced by 0x4 when the
     * constructor calls invalidateAll().
     */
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the click handler variable id, 16 the user data variable id
        if (6 == variableId) {
            // The cast fails with ClassCastException if the value for id 6 is not a
            // HeaderClickHandler.
            setClickHandler((UserCenterFragment.HeaderClickHandler) variable);
        }
        else if (16 == variableId) {
            setUserData((UserData) variable);
        }
        else {
            // Ids other than 6 and 16 are reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock and then acts on the copy outside it, so
            // bits set by a setter during the pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // click listeners are attached only on a full rebind
        if (((dirtyFlags & 0x4L) != 0)) {
            // Example of the wiring: a tap on pointsText reaches mCallback3, which carries flag 3,
            // so openScore runs if a handler is set.
            this.layoutVip.setOnClickListener(mCallback4);
            this.layoutProfile.setOnClickListener(mCallback5);
            this.memberStatusText.setOnClickListener(mCallback6);
            this.avatarImage.setOnClickListener(mCallback1);
            this.nicknameText.setOnClickListener(mCallback2);
            this.pointsText.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int flag, View callbackArg_0) {
        // Read into a local once, so every branch below uses the same handler even if
        // setClickHandler runs at the same moment.
        UserCenterFragment.HeaderClickHandler clickHandler = mClickHandler;

        boolean clickHandlerJavaLangObjectNull = false;

        // Despite its name, the flag is true when a handler is present; with no handler, every tap
        // does nothing.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        switch(flag) {
            case 5: {

                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openMemberCenter();
                }
                break;
            }
            case 3: {

                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openScore();
                }
                break;
            }
            case 1: {

                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openUserInfo();
                }
                break;
            }
            case 2: {

                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openUserInfo();
                }
                break;
            }
            case 6: {

                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.openMemberCenter();
                }
                break;
            }
            case 4: {

                if (clickHandlerJavaLangObjectNull) {
                    // Flag 4 belongs to layoutVip, so tapping the vip row opens the card screen
                    // rather than the member center.
                    clickHandler.openMyCard();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Vip row, taken from slot 4; its listener carries flag 4.
     */
    public final LinearLayout layoutVip;
    /**
     * Profile area, taken from slot 5; its listener carries flag 5 and opens the member center.
     */
    public final RelativeLayout layoutProfile;
    public final LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback4;

    @Override
    public void setClickHandler(UserCenterFragment.HeaderClickHandler clickHandler) {
        // Written before the lock is taken; clicks read this field directly and do not wait for a
        // rebind.
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings() does not test. The change is only recorded, and _internalCallbackOnClick
            // reads the new handler directly.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property id 6, the same id setVariable uses for the handler, that the
        // value changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setUserData(UserData userData) {}

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
