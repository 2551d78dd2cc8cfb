/*
 * Concrete binding for a user-center menu tile (item_user_center): a FrameLayout root with the tile
 * background layout and the name text. setUserCenterData stores the item (bit 0x1) and the next pass
 * writes its name; the adapter sets the background itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.UserCenterData;

public class ItemUserCenterBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // mapBindings fills the bindings array by these slot numbers: slot 0 is the root,
        // ll_background goes to slot 1 and tv_name to slot 2, which is where the constructor below
        // reads them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_background, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout backgroundView;
    @NonNull
    public final TextView nameText;
    // variables
    @Nullable
    public UserCenterData userCenterData;
    // dirty bits: 0x1 userCenterData, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ItemUserCenterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the root plus the two id views; it must cover the highest slot in
        // sViewsWithIds, or the constructor's bindings[2] read would fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ItemUserCenterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView = (LinearLayout) bindings[1];
        this.nameText = (TextView) bindings[2];
        // setRootTag attaches this binding to the root view so the binding can be found from that
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 rather than OR-ing it drops any pending bits; this is harmless because
            // executeBindings tests the mask 0x3, so a full rebind still rewrites the name.
            mDirtyFlags = 0x2L;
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
        // Only id 27 is handled; any other id returns false so the caller knows this layout has no
        // such variable.
        if (27 == variableId) {
            setUserCenterData((UserCenterData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUserCenterData(@Nullable UserCenterData userCenterData) {
        this.userCenterData = userCenterData;
        synchronized (this) {
            // OR keeps a pending 0x2 bit, so setting the item before the first pass still leaves a
            // full rebind queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock so a setter call during this pass sets
        // fresh bits for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserCenterData userCenterData = this.userCenterData;
        String name = null;
        // A null item clears the name instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (userCenterData != null) {
                name = userCenterData.getName();
            }
            // Example: right after construction the flags are 0x2 and no item is set, so 0x2 & 0x3
            // is nonzero, name stays null and the text is cleared.
            TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}
