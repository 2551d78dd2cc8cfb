/*
 * Maps a scrolling page into HomeBannerBinding: a banner, three RecyclerViews each with a title
 * text, five EditTexts from et_name to et_yixiang, and a submit text view, all under a
 * NestedScrollView root. No included layouts or variables exist, so nothing is bound.
 * invalidateAll sets mDirtyFlags to 0x1 and executeBindings only clears it, which is all
 * hasPendingBindings reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import hw.code.HiTrainingAcademy.R;

public class FragmentEcologicalBinding extends HomeBannerBinding {

    /**
     * Null because the layout has no includes.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.home_banner, 1);
        sViewsWithIds.put(R.id.tv_title_hezuo, 2);
        sViewsWithIds.put(R.id.recy_hezuo, 3);
        sViewsWithIds.put(R.id.tv_title_qiyehuzuo, 4);
        sViewsWithIds.put(R.id.recy_qiyehezuo, 5);
        sViewsWithIds.put(R.id.tv_title_gerenhezuo, 6);
        sViewsWithIds.put(R.id.recy_gerenhezuo, 7);
        sViewsWithIds.put(R.id.et_name, 8);
        sViewsWithIds.put(R.id.et_qiye, 9);
        sViewsWithIds.put(R.id.et_phone, 10);
        sViewsWithIds.put(R.id.et_email, 11);
        sViewsWithIds.put(R.id.et_yixiang, 12);
        sViewsWithIds.put(R.id.tv_submit, 13);
    }

    // views
    public final NestedScrollView rootLayout;

    public FragmentEcologicalBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // Fourteen slots: the root at 0 and thirteen id-mapped views at 1 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14,
                sIncludes, sViewsWithIds));
    }

    public FragmentEcologicalBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the parent's order, not slot order: slot 11 (et_email) comes first and
        // slot 4 (tv_title_qiyehuzuo) comes last.
        super(bindingComponent, root, 0, (EditText) bindings[11], (EditText) bindings[8], (EditText) bindings[10], (EditText) bindings[9], (EditText) bindings[12], (Banner) bindings[1], (RecyclerView) bindings[7], (RecyclerView) bindings[3], (RecyclerView) bindings[5], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[2], (TextView) bindings[4]);
        // The root is a NestedScrollView, and its tag is cleared once it has been mapped.
        this.rootLayout = (NestedScrollView) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        // No variables are defined for this layout, so the data is not stored.
        boolean result = true;
        return result;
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used, and it stays until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound values the pass only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
