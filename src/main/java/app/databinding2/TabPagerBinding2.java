/*
 * Holds a ViewPager and its TabLayout for a tabbed screen. The constructor forwards the binding
 * component, root and field count to ViewDataBinding and keeps the pager and tabs in final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding2 extends ViewDataBinding {

    public final ViewPager viewPager;
    public final TabLayout tabLayout;



    public TabPagerBinding2(Object bindingComponent, View root, int localFieldCount,
                               ImageView imageExtra, ViewPager viewPager, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }
}
