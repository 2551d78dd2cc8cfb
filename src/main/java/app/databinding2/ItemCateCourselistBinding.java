/*
 * Concrete binding for a course list card (item_cate_courselist): a LinearLayout root with the cover,
 * the plan name, the category text, the sale-strategy tag and the price. setCourseItem stores the
 * ClassAndTrainBean (bit 0x1) and the next pass writes its plan name; the adapter fills the other
 * views itself.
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

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

/**
 * Holds the root and five child views. Only nameText is written by the binding; the cover,
 * category, sale tag and price are left for the adapter.
 */
public class ItemCateCourselistBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots here differ from the second list card: iv_cover is coverView (1), tv_name is
        // nameText (2), tv_category is categoryText (3), tv_sale_tag is saleTag (4) and tv_price
        // is priceText (5).
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_category, 3);
        sViewsWithIds.put(R.id.tv_sale_tag, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView categoryText;
    @NonNull
    public final TextView saleTag;
    @NonNull
    public final TextView priceText;
    // variables
    @Nullable
    public ClassAndTrainBean courseItem;
    // dirty bits: 0x1 courseItem, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ItemCateCourselistBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root slot plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemCateCourselistBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverView = (ImageView) bindings[1];
        this.nameText = (TextView) bindings[2];
        this.categoryText = (TextView) bindings[3];
        this.saleTag = (TextView) bindings[4];
        this.priceText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 replaces a pending 0x1, yet the 0x3 mask in executeBindings still picks
            // the name up.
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
        // Id 24 is the only one accepted; other ids return false and change nothing. A value for
        // id 24 that is not a ClassAndTrainBean throws on the cast.
        if (24 == variableId) {
            setCourseItem((ClassAndTrainBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCourseItem(@Nullable ClassAndTrainBean courseItem) {
        // The item is stored first and only then marked dirty, so the next pass reads the new
        // value.
        this.courseItem = courseItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 24 hear of the change, then a rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so changes that arrive mid-pass set bits
        // again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassAndTrainBean courseItem = this.courseItem;
        String planName = null;
        // A null item or plan config clears the name instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            // Both the item and its nested plan config are checked, since either may be null.
            // getTrainingPlanConfig is called twice, so it is assumed to return the same object
            // both times.
            if (courseItem != null && courseItem.getTrainingPlanConfig() != null) {
                planName = courseItem.getTrainingPlanConfig().getPlanName();
            }
            // For example, a bean whose plan config is null leaves planName null, and nameText is
            // cleared rather than keeping the previous row's name.
            TextViewBindingAdapter.setText(this.nameText, planName);
        }
    }
}
