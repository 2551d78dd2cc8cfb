/*
 * Concrete binding for a main screen with a RadioGroup tab bar and a BanViewPager whose adapter
 * comes from the tabData variable. mapBindings fills eleven slots: the root in 0, the pager in 1
 * and the ids from sViewsWithIds in 2 to 10. setTabData stores the adapter and requests a rebind.
 * executeBindings hands the adapter with the pager to ViewPagerUtil.setup.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.learning.adapter.FragmentListPagerAdapter;
import app.ui.util.ViewPagerUtil;
import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.view.AlwaysMarqueeTextView;
import hw.code.learningcloud.view.BanViewPager;

public class ActivityMainHBinding extends CourseTabBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    public final LinearLayout rootLayout2;

    public long mDirtyFlags = -1L;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tzl_root, 2);
        sViewsWithIds.put(R.id.tv_marque, 3);
        sViewsWithIds.put(R.id.iv_close_tzl, 4);
        sViewsWithIds.put(R.id.card_view, 5);
        sViewsWithIds.put(R.id.tab_bar, 6);
        sViewsWithIds.put(R.id.tab_home, 7);
        sViewsWithIds.put(R.id.tab_course, 8);
        sViewsWithIds.put(R.id.tab_my_learning, 9);
        sViewsWithIds.put(R.id.tab_my, 10);
    }

    public ActivityMainHBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, sViewsWithIds));
    }

    public ActivityMainHBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the CourseTabBinding parameter order. The four RadioButtons are passed
        // as slots 8, 7, 10, 9, and since they share a type, a reordering compiles but mixes up
        // the tabs.
        super(bindingComponent, root, 0, (CardView) bindings[5], (ImageView) bindings[4],
                (LinearLayout) bindings[2], (BanViewPager) bindings[1], (RadioGroup) bindings[6],
                (RadioButton) bindings[8], (RadioButton) bindings[7], (RadioButton) bindings[10],
                (RadioButton) bindings[9], (AlwaysMarqueeTextView) bindings[3]);
        // The pager is the only view executeBindings touches, so it and the root are the views
        // whose mapping tags are cleared.
        this.viewPager.setTag(null);
        this.rootLayout2 = ((LinearLayout) bindings[0]);
        this.rootLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 carries a FragmentListPagerAdapter; a value of any other type makes the cast throw.
        // Every other id returns false.
        if (2 == variableId) {
            setTabData((FragmentListPagerAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FragmentListPagerAdapter tabData = this.mTabData;
        // Either bit triggers setup: 0x1 comes from setTabData and 0x2 from invalidateAll.
        // Construction leaves 2, setTabData makes it 3, and the next pass calls setup once. Two
        // setTabData calls before that pass still produce one call, with the later adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewPagerUtil.setup(this.viewPager, tabData);
        }
    }

    public void setTabData(@Nullable FragmentListPagerAdapter tabData) {
        this.mTabData = tabData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change needs a rebind.
        return false;
    }
}
