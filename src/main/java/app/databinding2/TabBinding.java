/*
 * Declares the abstract data-binding base for a tabbed page, storing a TabLayout, a ViewPager, a
 * container, a left icon and a title text, each once, as final fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final LinearLayout container;
    public final ViewPager pager;
    public final ImageView leftIcon;
    public final TextView titleText;

    /**
     * Arguments bind by position, with tabLayout, pager and container in the middle of the list; a
     * subclass must follow this order, not the field order.
     */
    public TabBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivLeft, ImageView ivRight, ImageView ivRightSearch, TabLayout tabLayout, ViewPager pager, LinearLayout container, RelativeLayout layoutTitle, TextView tvContent, ImageView leftIcon, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.container = container;
        this.pager = pager;
        this.leftIcon = leftIcon;
        this.titleText = titleText;
    }

}
