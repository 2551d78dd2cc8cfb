/*
 * Maps a layout made of a title row, a back image, title text, three further text views and a
 * ViewPager into the ViewPagerBinding parent, with no included layouts. Nothing is bound to the
 * views: setTitleData discards its value and executeBindings only clears the dirty flags. The
 * flags therefore only record whether a rebind was requested, which is what hasPendingBindings
 * reports.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.TitleData;

public class ActivityMakeAppointnewBinding extends ViewPagerBinding {

    /**
     * Null because the layout has no includes, so mapBindings works from sViewsWithIds alone.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.tv_modify, 4);
        sViewsWithIds.put(R.id.tv_jieji, 5);
        sViewsWithIds.put(R.id.tv_songji, 6);
        sViewsWithIds.put(R.id.appointment_root_vp, 7);
    }

    // views
    public final LinearLayout rootLayout;

    public ActivityMakeAppointnewBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // Eight slots: the root at 0 and the seven id-mapped views at 1 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    public ActivityMakeAppointnewBinding(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root, @NonNull Object[] bindings) {
        // Arguments follow the parent's parameter order: the ViewPager from slot 7 comes first.
        super(bindingComponent, root, 0, (ViewPager) bindings[7], (ImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int index, Object data) {
        boolean result = true;
        // Id 15 is still accepted and returns true, although setTitleData keeps nothing.
        if (15 == index) {
            setTitleData((TitleData) data);
        } else {
            result = false;
        }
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
            // 0x2 is the only bit set here, and it stays until executeBindings clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The title is not bound in this layout, so the value is ignored.
    public void setTitleData(@Nullable TitleData titleData) {
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to apply, the pass only clears the flags, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
