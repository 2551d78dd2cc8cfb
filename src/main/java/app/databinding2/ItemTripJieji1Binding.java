/*
 * Binds a trip list item to a ClassAndTrainBean: mapBindings pulls thirteen slots out of the root
 * using the twelve ids in sViewsWithIds. ImageTextBinding2 gets the image, the inner layout and
 * ten text views, and slot 0 becomes rootLayout. Dirty state lives in mDirtyFlags, which
 * invalidateAll sets, hasPendingBindings reads and executeBindings clears, each under the instance
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

public class ItemTripJieji1Binding extends ImageTextBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide which array index each view lands in; changing one means
        // changing the matching cast in the three-argument constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_jiesong, 1);
        sViewsWithIds.put(R.id.tv_flight_time, 2);
        sViewsWithIds.put(R.id.ll_sijixc, 3);
        sViewsWithIds.put(R.id.iv_siji_headimg, 4);
        sViewsWithIds.put(R.id.tv_paizhao, 5);
        sViewsWithIds.put(R.id.tv_chexing, 6);
        sViewsWithIds.put(R.id.tv_from_start, 7);
        sViewsWithIds.put(R.id.tv_to_end, 8);
        sViewsWithIds.put(R.id.tv_siji_name, 9);
        sViewsWithIds.put(R.id.tv_siji_phone, 10);
        sViewsWithIds.put(R.id.tv_fuban_name, 11);
        sViewsWithIds.put(R.id.tv_fuban_phone, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemTripJieji1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ItemTripJieji1Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order differs from slot order; for example tv_siji_phone sits in
        // slot 10 and is the eleventh view argument, right after tv_siji_name from slot 9.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the passed root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2 and requests a rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setClassAndTrain((ClassAndTrainBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClassAndTrain(@Nullable ClassAndTrainBean ClassAndTrain) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Only resets the flags under the lock; no view is written during a rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
