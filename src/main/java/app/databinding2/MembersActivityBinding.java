/*
 * Twenty-five id-mapped views and two tagged views of the members layout become fields of
 * MembersBinding. Each setter stores a value, ORs a dirty bit (0x1 for member, 0x4 for listener)
 * and schedules a rebind, while invalidateAll sets bit 0x8. executeBindings takes and clears the
 * flags under the lock. On bit 0x1 or 0x8 it formats the ExpirationDate string resource with the
 * member's VIP expiry date. It attaches the click callback only on bit 0x8.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.MembersActivity;

/**
 * Binds the members screen. It shows the expiry text from the member in titleText and routes
 * clicks on mboundView2 to the activate handler.
 */
public class MembersActivityBinding extends MembersBinding implements ClickCallback.Listener {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    /**
     * This TextView at slot 2 has no id and is found through its binding tag; it receives the
     * activate click listener.
     */
    @NonNull
    public final TextView mboundView2;
    /**
     * A single callback with id 1, created once in the constructor and reattached on every full
     * rebind.
     */
    @Nullable
    public final View.OnClickListener mCallback1;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // No includes; every slot is either the root, a tagged view (slots 1 and 2) or an id from
        // the table below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_title_name, 4);
        sViewsWithIds.put(R.id.tv_active_record, 5);
        sViewsWithIds.put(R.id.uc_vip_tv, 6);
        sViewsWithIds.put(R.id.et_active_member_code, 7);
        sViewsWithIds.put(R.id.ll_huiyuan_xieyi, 8);
        sViewsWithIds.put(R.id.huiyuan_xieyi, 9);
        sViewsWithIds.put(R.id.ll_changxue_haoke, 10);
        sViewsWithIds.put(R.id.changxue_haoke, 11);
        sViewsWithIds.put(R.id.fl_hyp, 12);
        sViewsWithIds.put(R.id.ll_hyp, 13);
        sViewsWithIds.put(R.id.ll_daka_zhibo, 14);
        sViewsWithIds.put(R.id.daka_zhibo, 15);
        sViewsWithIds.put(R.id.fl_ckgd, 16);
        sViewsWithIds.put(R.id.ll_ckgd, 17);
        sViewsWithIds.put(R.id.ll_zhuanjia_dayi, 18);
        sViewsWithIds.put(R.id.zhuanjia_dayi, 19);
        sViewsWithIds.put(R.id.ll_changjian_wenti, 20);
        sViewsWithIds.put(R.id.changjian_wenti, 21);
        sViewsWithIds.put(R.id.ll_cjwt, 22);
        sViewsWithIds.put(R.id.cjwt_pic, 23);
        sViewsWithIds.put(R.id.tv_cjwt, 24);
        sViewsWithIds.put(R.id.active_layout, 25);
        sViewsWithIds.put(R.id.tv_form, 26);
    };

    public MembersActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-seven slots: 0 is the root, 1 and 2 are the tagged text views, and 3 to 26 are
        // the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public MembersActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameters have their own order, from slot 25 (active_layout) first to slot
        // 19 last. A layout change must keep this list and the id table in step.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[25]
            , (RecyclerView) bindings[21]
            , (RecyclerView) bindings[11]
            , (ImageView) bindings[23]
            , (RecyclerView) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[12]
            , (RecyclerView) bindings[9]
            , (ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (TextView) bindings[5]
            , (TextView) bindings[24]
            , (TextView) bindings[26]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[19]
            );
        // titleText is filled from slot 1 by the parent constructor, so it is already set here.
        this.titleText.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a full invalidate replaces any pending member
                // or listener bits. Bit 0x8 on its own drives both view branches of
                // executeBindings.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Ids are 13 for member, 15 for title data and 6 for listener; anything else returns
            // false.
            if (13 == variableId) {
                setMember((hw.code.learningcloud.pojo.MemberData) variable);
            }
            else if (15 == variableId) {
                setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
            }
            else if (6 == variableId) {
                setListener((MembersActivity.ActivateHandler) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setMember(@Nullable hw.code.learningcloud.pojo.MemberData Member) {
        this.member = Member;
        synchronized(this) {
            // Bit 0x1 makes the next pass rebuild the expiry text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setTitleData(@Nullable hw.code.learningcloud.pojo.TitleData TitleData) {
    }
    @Override
    public void setListener(@Nullable MembersActivity.ActivateHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x4 is not tested in executeBindings; the click path reads this field when
            // tapped.
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps bits set by a setter during this pass for the next
            // one.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // member
        hw.code.learningcloud.pojo.MemberData member = this.member;
        // member.getVipExpireDate()
        java.lang.String memberVipExpireDate = null;
        // expiration date text shown in titleText
        java.lang.String expirationDateText = null;

        // 0x9 is the member bit 0x1 plus the full bit 0x8. After setMember alone the flags are
        // 0x1, and 0x1 & 0x9 = 0x1, so the text is rebuilt. After setListener alone they are 0x4,
        // and nothing here runs.
        if ((dirtyFlags & 0x9L) != 0) {

                // With a null member the date stays null and is still passed as the format
                // argument.
                if (member != null) {
                    memberVipExpireDate = member.getVipExpireDate();
                }
                // The date is the single argument of the resource string, which is read through
                // titleText's own resources.
                expirationDateText = titleText.getResources().getString(R.string.ExpirationDate, memberVipExpireDate);
        }
        // This uses the same mask as the block above, so the text is written exactly when it was
        // recomputed.
        if ((dirtyFlags & 0x9L) != 0) {
            // achieve property update (Screen Update)

            TextViewBindingAdapter.setText(this.titleText, expirationDateText);
        }
        // The listener is attached only on a full invalidate. Later listener changes need no
        // rebind because _internalCallbackOnClick reads the current field.
        if ((dirtyFlags & 0x8L) != 0) {
            // achieve action on listener

            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // listener
        MembersActivity.ActivateHandler listener = this.listener;

        // listener != null
        boolean listenerJavaLangObjectNull = false;


        // The listener was copied to a local first, so it cannot change between this check and the
        // call; a tap while none is set does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            listener.onActivateClick();
        }
    }

}
