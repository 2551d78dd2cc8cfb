/*
 * Binds a certificate list item to a CerList. setCerList stores the item and marks it dirty.
 * executeBindings then reads the item's signTime, trainingContent and certificateNumber, formats
 * two of them through string resources and writes the results into textName, textDate and
 * textScore. The root CardView is kept here, and the other views go to CertificateBinding.
 */
package app.databinding2;

import android.view.View;

import hw.code.HiTrainingAcademy.R;

public class ItemCernificateBinding extends CertificateBinding {

    /**
     * Null because no included layout here needs a nested binding.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 4 to 6; slots 0 to 3 are the tagged root and the three text views that
     * receive values.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each slot must agree with the cast at that index in the second constructor: imageView6
        // at 4, for example, is cast to ImageView.
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.imageView6, 4);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.cer_download, 5);
        sViewsWithIds.put(hw.code.HiTrainingAcademy.R.id.cer_share, 6);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cardCertificate;

    /**
     * 7 slots: the four tagged views at 0 to 3 plus the three id entries.
     */
    public ItemCernificateBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 observable local fields and the six non-root views in the order
     * CertificateBinding's constructor declares them.
     */
    public ItemCernificateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            );
        // These three views were found by binding tags, which are cleared once the references are
        // held.
        this.textName.setTag(null);
        this.textDate.setTag(null);
        this.textScore.setTag(null);
        // Slot 0 is the root CardView.
        this.cardCertificate = (androidx.cardview.widget.CardView) bindings[0];
        this.cardCertificate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2, the full-refresh bit, so the next pass writes all three text views even with no
     * CerList set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True until executeBindings clears the flags.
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

    /**
     * Only id 4 is accepted, as a CerList; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setCerList((hw.code.learningcloud.pojo.CerList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets bit 0x1, reports property 4 as changed and schedules a rebind.
     */
    @Override
    public void setCerList(@androidx.annotation.Nullable hw.code.learningcloud.pojo.CerList CerList) {
        this.cerList = CerList;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setCerList call during this pass
        // triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one item, even if setCerList runs at the same time.
        hw.code.learningcloud.pojo.CerList cerList = this.cerList;
        java.lang.String cerListSignTime = null;
        java.lang.String cerListTrainingContent = null;
        java.lang.String textNameResourcesGetStringCerListSignTimeTextNameAndroidStringSignDate = null;
        java.lang.String cerListCertificateNumber = null;
        java.lang.String textScoreResourcesGetStringCerListCertificateNumberTextScoreAndroidStringCertificateNumber = null;

        // Mask 0x3 covers cerList (0x1) and a full refresh (0x2). After setCerList alone the flags
        // are 0x1, and 0x1 & 0x3 is 0x1, so all three values are read and formatted.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three values null instead of throwing.
                if (cerList != null) {
                    // read cerList.signTime
                    cerListSignTime = cerList.getSignTime();
                    // read cerList.trainingContent
                    cerListTrainingContent = cerList.getTrainingContent();
                    // read cerList.certificateNumber
                    cerListCertificateNumber = cerList.getCertificateNumber();
                }


                // The formatting runs even when cerList is null, with a null argument. signTime
                // fills R.string.SignDate for textName.
                textNameResourcesGetStringCerListSignTimeTextNameAndroidStringSignDate = textName.getResources().getString(R.string.SignDate, cerListSignTime);
                // certificateNumber fills R.string.certificateNumber for textScore.
                textScoreResourcesGetStringCerListCertificateNumberTextScoreAndroidStringCertificateNumber = textScore.getResources().getString(R.string.certificateNumber, cerListCertificateNumber);
        }
        // Uses the same 0x3 test, so views are written only in a pass that computed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textName, textNameResourcesGetStringCerListSignTimeTextNameAndroidStringSignDate);
            // textDate receives trainingContent as is, without formatting.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, cerListTrainingContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textScore, textScoreResourcesGetStringCerListCertificateNumberTextScoreAndroidStringCertificateNumber);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cerList
        flag 1 (0x2L): all, set by invalidateAll
    flag mapping end*/

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
