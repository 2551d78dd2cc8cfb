/*
 * Base binding for the learning report screen (activity_my_report): the back icon, the TabLayout and
 * its ViewPager, the export/share text and the title. The views are kept in final fields; there are
 * no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class MyReportBindingBase extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final TextView titleText;

    public MyReportBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, TabLayout tabLayout, ViewPager pager, TextView shareButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.shareButton = shareButton;
        this.titleText = titleText;
    }
}
