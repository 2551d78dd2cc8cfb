/*
 * Binds the member-center layout: layout ids map to slots in a 28-entry view array, and those
 * views are handed to MemberCenterBindingBase. Pending work is kept in dirtyFlags, with bit 1 for
 * memberData, bit 4 for callback and bit 8 for a full pass. Setters store a value, set its bit
 * under the object lock and call notifyPropertyChanged and requestRebind(). executeBindings() later takes and clears the
 * bits, fills the expiry text from memberData and, on a full pass, attaches clickListener to
 * buyMember. Clicks come back through _internalCallbackOnClick, which calls openMembers on the current callback.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.generated.callback.ClickCallback;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.MemberCenterActivity;
import hw.code.learningcloud.pojo.MemberData;
import hw.code.learningcloud.pojo.TitleData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * 会员详情页面
 */
public class ActivityMemberCenterBinding extends MemberCenterBindingBase implements ClickCallback.Listener {

    /**
     * There are no included layouts, so null is passed as the includes argument.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout id to its index in the bindings array. Indices 0 to 2 have no entry here,
     * but the constructor still reads them, with index 0 as rootLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_back, 3);
        viewIds.put(R.id.tv_title_name, 4);
        viewIds.put(R.id.tv_active_record, 5);
        viewIds.put(R.id.uc_vip_tv, 6);
        viewIds.put(R.id.ll_huiyuan_xieyi, 7);
        viewIds.put(R.id.huiyuan_xieyi, 8);
        viewIds.put(R.id.ll_changxue_haoke, 9);
        viewIds.put(R.id.changxue_haoke, 10);
        viewIds.put(R.id.fl_hyp, 11);
        viewIds.put(R.id.ll_hyp, 12);
        viewIds.put(R.id.ll_daka_zhibo, 13);
        viewIds.put(R.id.daka_zhibo, 14);
        viewIds.put(R.id.fl_ckgd, 15);
        viewIds.put(R.id.ll_ckgd, 16);
        viewIds.put(R.id.ll_zhuanjia_dayi, 17);
        viewIds.put(R.id.zhuanjia_dayi, 18);
        viewIds.put(R.id.ll_changjian_wenti, 19);
        viewIds.put(R.id.changjian_wenti, 20);
        viewIds.put(R.id.ll_cjwt, 21);
        viewIds.put(R.id.cjwt_pic, 22);
        viewIds.put(R.id.tv_cjwt, 23);
        viewIds.put(R.id.active_layout, 24);
        viewIds.put(R.id.ll_buy_member, 25);
        viewIds.put(R.id.tv_buy_member, 26);
        viewIds.put(R.id.tv_money_count, 27);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    /**
     * A single listener reused for buyMember. It is created in the constructor with this class as
     * its ClickCallback.Listener and the id 1.
     */
    public final View.OnClickListener clickListener;

    // pending bindings: 1 memberData, 4 callback, 8 click listener
    public long dirtyFlags = -1;

    public ActivityMemberCenterBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is the size of the bindings array: the highest index in viewIds, 27, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, includes, viewIds));
    }

    /**
     * The array entries are cast in the order MemberCenterBindingBase expects; if an index holds a
     * view of another type, the cast throws ClassCastException.
     */
    public ActivityMemberCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[20]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.ImageView) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[15]
                , (android.widget.FrameLayout) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[25]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
        );

        this.expireText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.buyMember.setTag(null);

        setRootTag(root);

        // This must exist before invalidateAll() below, because the full pass that invalidateAll() marks makes executeBindings() attach
        // this listener to buyMember. The 1 is the number _internalCallbackOnClick receives, and _internalCallbackOnClick does not
        // inspect it.
        clickListener = new ClickCallback(this, 1);

        // Replaces the initial -1 with only the 0x8 full-pass bit.
        invalidateAll();
    }


    /**
     * Returns false for any id other than 13, 15 or 6, so callers can tell the variable was not
     * taken. A value of the wrong type for a known id fails with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // variable ids: 13 memberData, 15 titleData, 6 callback
        boolean variableSet = true;
        if (13 == variableId) {
            setMemberData((MemberData) variable);
        } else if (15 == variableId) {
            setTitleData((TitleData) variable);
        } else if (6 == variableId) {
            setCallback((MemberCenterActivity.MembersEntry) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMemberData(MemberData memberData) {
        this.memberData = memberData;
        // The bit is set under the lock so it is not lost while executeBindings() is clearing the flags; a bit
        // set just after the clear waits for the next pass.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setTitleData(TitleData titleData) {

    }

    /**
     * Bit 4 changes nothing in executeBindings(). The new callback takes effect only because _internalCallbackOnClick reads
     * this.callback at click time.
     */
    public void setCallback(MemberCenterActivity.MembersEntry callback) {
        this.callback = callback;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Reports pending work while any bit is set; for example, flags stay at 0x1 after
     * setMemberData until executeBindings() clears them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock, then works on the copy. Example: after only
     * setMemberData the flags are 0x1. 0x1 & 0x9 is nonzero, so the expiry text is rebuilt, but
     * 0x1 & 0x8 is zero, so the listener is not set again.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String stringFormatExpirationDateMemberDataVipExpireDate = null;
        MemberData memberData = this.memberData;


        if ((dirtyFlags & 0x9L) != 0) {


            // When memberData is null, the ExpirationDate string is still formatted, with a null
            // argument.
            if (memberData != null) {
                // read memberData.vipExpireDate
                stringFormatExpirationDateMemberDataVipExpireDate = memberData.getVipExpireDate();
            }
            // read @string/ExpirationDate

            stringFormatExpirationDateMemberDataVipExpireDate = expireText.getResources().getString(R.string.ExpirationDate, stringFormatExpirationDateMemberDataVipExpireDate);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            TextViewBindingAdapter.setText(this.expireText, stringFormatExpirationDateMemberDataVipExpireDate);
        }
        // Only a full pass (bit 8, from invalidateAll()) attaches the listener, so it is set once and not on
        // every data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buyMember.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int _internalCallbackNumber, View callbackArg) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        MemberCenterActivity.MembersEntry callback = this.callback;

        // Because callback was read once into a local, a concurrent setCallback(null) cannot clear
        // it between this check and the call. With no callback, the click is ignored.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {


            callback.openMembers();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
