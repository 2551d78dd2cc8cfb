/*
 * Maps a class-home screen into the fields of FaceTeachBinding: a FrameLayout root holding fifteen
 * id-mapped views (linear layouts, text views, a tab bar and a ViewPager). It has no variables and
 * no bound expressions. invalidateAll sets dirty bit 0x1 and schedules a rebind, and
 * executeBindings only clears the flags without touching any view. What callers get from it is
 * typed references to those views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hw.code.HiTrainingAcademy.R;

public class ClassHomeBinding extends FaceTeachBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout mboundView0;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // There are no include tags, so mapBindings receives null for included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_no_class, 1);
        sViewsWithIds.put(R.id.ll_has_class, 2);
        sViewsWithIds.put(R.id.tv_class_code, 3);
        sViewsWithIds.put(R.id.tv_class_name, 4);
        sViewsWithIds.put(R.id.tv_class_address, 5);
        sViewsWithIds.put(R.id.tv_class_room, 6);
        sViewsWithIds.put(R.id.tv_class_time, 7);
        sViewsWithIds.put(R.id.ll_kejian, 8);
        sViewsWithIds.put(R.id.ll_sign_in, 9);
        sViewsWithIds.put(R.id.ll_elecard, 10);
        sViewsWithIds.put(R.id.ll_gcfk, 11);
        sViewsWithIds.put(R.id.ll_banche, 12);
        sViewsWithIds.put(R.id.ll_park, 13);
        sViewsWithIds.put(R.id.video_class_tab, 14);
        sViewsWithIds.put(R.id.class_trip_vp, 15);
    };

    public ClassHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: slot 0 is the FrameLayout root and slots 1 to 15 follow the id table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ClassHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, so onFieldChange has
        // nothing to react to. The views then follow the parent's parameter order, starting with
        // the ViewPager from slot 15.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[14]
            );
        // The root is slot 0, and the tag mapBindings used to find it is cleared once the
        // reference is held.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only records that a pass is pending. With no expressions, it selects no
                // work in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This holds between invalidateAll and the next executeBindings, which resets the
            // flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

}
