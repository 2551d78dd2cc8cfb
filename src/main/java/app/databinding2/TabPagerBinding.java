package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.HiTrainingAcademy.R;

/**
 * Root LinearLayout holding a TabLayout and a ViewPager. There are no variables, so the flags only
 * track invalidation.
 */
public class TabPagerBinding extends TabPagerBase {

    public static final ViewDataBinding.i_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mRoot;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cr_root_tl, 1);
        sViewsWithIds.put(R.id.cr_root_vp, 2);
    }

    public TabPagerBinding(a.k.f_2 bindingComponent, View root) {
        // 3 slots: 0 is the root, 1 is the TabLayout and 2 is the ViewPager, matching the indices
        // in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.a(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public TabPagerBinding(a.k.f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TabLayout) bindings[1]
                , (ViewPager) bindings[2]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        a(root);
        g();
    }

    @Override
    public void g() {
        synchronized (this) {
            // The only flag bit. It is cleared by the next a().
            mDirtyFlags = 0x1L;
        }
        h();
    }

    @Override
    public boolean f() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void a() {
        // Nothing is bound from variables. a() just clears the flags so that f() returns false
        // afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
