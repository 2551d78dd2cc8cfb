/*
 * Holds a tab layout, a view pager and a title-data variable. The constructor only stores the two
 * views, and setTitleData is left to the concrete binding, which stores the value and schedules a
 * rebind.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ActivityScoreBinding extends ViewDataBinding {
    public TitleData titleData;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityScoreBinding(Object component, View view, int localFieldCount, TabLayout tabLayout, ViewPager viewPager) {
        super(component, view, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTitleData(TitleData titleData);
}
