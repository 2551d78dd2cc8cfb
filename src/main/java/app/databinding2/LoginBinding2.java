/*
 * Holds the views of a login screen: a tab layout over a pager, the background layer, the privacy
 * and user agreement links, and the Uniportal and WeChat login icons. It also holds the LoginActivity click handler the layout uses. A subclass supplies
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
                            ImageView uniportalButton, LinearLayout whiteBg, TabLayout tabLayout,
                            ViewPager viewPager, TextView privacyLink, TextView userAgreementLink,
                            ImageView weixinButton) {
        // Binding component, root and observed-field count go to ViewDataBinding before the views
        // are stored.
        super(bindingComponent, root, localFieldCount);
        this.uniportalButton = uniportalButton;
        this.whiteBg = whiteBg;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.privacyLink = privacyLink;
        this.userAgreementLink = userAgreementLink;
        this.weixinButton = weixinButton;
    }
    public final ImageView uniportalButton;
    public final LinearLayout whiteBg;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final TextView privacyLink;
    public final TextView userAgreementLink;
    public final ImageView weixinButton;

}
