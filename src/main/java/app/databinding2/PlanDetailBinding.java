/*
 * Maps a plan-detail screen into CourseDetailBinding fields: a LinearLayout root with twenty-five
 * id-mapped views, including images, text, separators, layouts and two ExpandListViews. It has no
 * bound expressions. invalidateAll sets dirty bit 0x2 and schedules a rebind, and executeBindings
 * only resets the flags. setVariable accepts only id 15, and callers use the typed view
 * references.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

public class PlanDetailBinding extends CourseDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * The root view from slot 0.
     */
    @NonNull
    public final LinearLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // No included layouts; every view other than the root is located by id through the table
        // below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_share, 2);
        sViewsWithIds.put(R.id.fl_fangan_count, 3);
        sViewsWithIds.put(R.id.tv_fangan_point, 4);
        sViewsWithIds.put(R.id.iv_pic, 5);
        sViewsWithIds.put(R.id.fangan_name, 6);
        sViewsWithIds.put(R.id.tv_qyjz_title, 7);
        sViewsWithIds.put(R.id.tv_qyjz, 8);
        sViewsWithIds.put(R.id.view_qyjz, 9);
        sViewsWithIds.put(R.id.ll_pxfs, 10);
        sViewsWithIds.put(R.id.tv_pxfs_content, 11);
        sViewsWithIds.put(R.id.ll_pxsc, 12);
        sViewsWithIds.put(R.id.tv_pxsc_content, 13);
        sViewsWithIds.put(R.id.view_pxsc, 14);
        sViewsWithIds.put(R.id.tv_pxld_title, 15);
        sViewsWithIds.put(R.id.tv_pxld, 16);
        sViewsWithIds.put(R.id.tv_xyjz_title, 17);
        sViewsWithIds.put(R.id.tv_xyjz, 18);
        sViewsWithIds.put(R.id.view_xyjz, 19);
        sViewsWithIds.put(R.id.tv_pxnr, 20);
        sViewsWithIds.put(R.id.ll_pxnr, 21);
        sViewsWithIds.put(R.id.lv_pxnr, 22);
        sViewsWithIds.put(R.id.tv_rzks, 23);
        sViewsWithIds.put(R.id.ll_rzks, 24);
        sViewsWithIds.put(R.id.lv_rzks, 25);
    };

    public PlanDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-six slots: slot 0 is the root and slots 1 to 25 match the ids in the order
        // listed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    public PlanDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. The name TextView from
        // slot 6 comes first, then the count FrameLayout from slot 3, and the three plain Views
        // (slots 14, 9, 19) end the list.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (hw.code.learningcloud.view.ExpandListView) bindings[22]
            , (hw.code.learningcloud.view.ExpandListView) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (View) bindings[14]
            , (View) bindings[9]
            , (View) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. With nothing bound, it only makes
                // hasPendingBindings report true until the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so this is true from invalidateAll until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 15 returns true; any other id returns false, so the caller knows the value was
            // not taken.
            if (15 == variableId) {
                setTitleData((hw.code.learningcloud.pojo.TitleData) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setTitleData(@Nullable hw.code.learningcloud.pojo.TitleData TitleData) {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags under the lock is the whole pass; no view is written.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

}
