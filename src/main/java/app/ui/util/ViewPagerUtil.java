package app.ui.util;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Binding helper for tab pagers: hands the adapter held in a binding's tabData variable to the
 * pager. Until the variable is set the adapter is null, and the pager keeps whatever adapter the
 * screen gave it.
 */
public final class ViewPagerUtil {
    private ViewPagerUtil() {
    }

    public static void setup(ViewPager viewPager, PagerAdapter adapter) {
        if (adapter != null && viewPager.getAdapter() != adapter) {
            viewPager.setAdapter(adapter);
        }
    }
}
