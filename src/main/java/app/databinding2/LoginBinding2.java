/*
 * Holds the views of a login screen: a tab layout over a pager, with a title, subtitle, icon and
 * back image. It also holds the LoginActivity click handler the layout uses. A subclass supplies
 * the views through the constructor and must implement setListener to receive the handler.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.page.sso.LoginActivity;

public abstract class LoginBinding2 extends ViewDataBinding {

    /**
     * Starts null, so anything reading it before a handler is set must allow for that.
     */
    public LoginActivity.LoginClickHandler listener;
    public abstract void setListener(LoginActivity.LoginClickHandler listener);



    public LoginBinding2(Object bindingComponent, View root, int localFieldCount,
                            ImageView imageBack, LinearLayout layoutTabs, TabLayout tabLayout,
                            ViewPager viewPager, TextView textTitle, TextView textSubtitle,
                            ImageView imageIcon) {
        // Binding component, root and observed-field count go to ViewDataBinding before the views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageBack;
        this.layoutTabs = layoutTabs;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.imageIcon = imageIcon;
    }
    public final ImageView imageBack;
    public final LinearLayout layoutTabs;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final ImageView imageIcon;

}
