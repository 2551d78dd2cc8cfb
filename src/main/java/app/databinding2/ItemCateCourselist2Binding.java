/*
 * Concrete binding for a training plan card (item_cate_courselist2): a FrameLayout root with the
 * clickable card layout, the cover, the plan name, the category text and the price and tag texts.
 * setTrainingPlanConfig stores the plan (bit 0x1) and the next pass writes its name; the adapter
 * fills the other views itself.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;

/**
 * Of all the views, only the plan name view is written by the binding. The layout, cover and
 * remaining texts are public for the adapter to fill.
 */
public class ItemCateCourselist2Binding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots follow this order: ll_item to linearLayout (1), iv_cover to imageView (2), tv_name
        // to textView1 (3), tv_category to textView2 (4), tv_price to textView3 (5), tv_sale_tag
        // to textView4 (6). Reordering an entry changes which field holds which view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 1);
        sViewsWithIds.put(R.id.iv_cover, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_category, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_sale_tag, 6);
    }

    // views
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    // variables
    @Nullable
    public TrainingPlanConfig trainingPlanConfig;
    // dirty bits: 0x1 trainingPlanConfig, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ItemCateCourselist2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemCateCourselist2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearLayout = (LinearLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.textView1 = (TextView) bindings[3];
        this.textView2 = (TextView) bindings[4];
        this.textView3 = (TextView) bindings[5];
        this.textView4 = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind. Overwriting drops a pending 0x1, but executeBindings
            // tests the mask 0x3, so the name is still rewritten.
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
        // Only id 26 is handled; any other id returns false and leaves the field and flags
        // unchanged. A value of another type passed with id 26 fails the cast with
        // ClassCastException.
        if (26 == variableId) {
            setTrainingPlanConfig((TrainingPlanConfig) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTrainingPlanConfig(@Nullable TrainingPlanConfig trainingPlanConfig) {
        // The field is stored before the bit is set, so a pass that reads the field after clearing
        // the flags sees the new plan.
        this.trainingPlanConfig = trainingPlanConfig;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property 26 are told about the change before the rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter call during the pass sets its
        // bit again and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrainingPlanConfig trainingPlanConfig = this.trainingPlanConfig;
        String planName = null;
        // A null plan config clears the name instead of throwing.
        if ((dirtyFlags & 0x3L) != 0) {
            if (trainingPlanConfig != null) {
                planName = trainingPlanConfig.getPlanName();
            }
            // For example, construction leaves 0x2 and setTrainingPlanConfig makes it 0x3; 0x3 &
            // 0x3 is nonzero, so textView1 (tv_name) gets the plan name. A null plan passes null,
            // which clears the text.
            TextViewBindingAdapter.setText(this.textView1, planName);
        }
    }
}
