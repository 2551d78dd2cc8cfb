/*
 * Base binding for the apply-invoice screen (activity_apply_invoice): the included default title bar,
 * a TabLayout and the ViewPager with the invoice pages. The title bar is registered as a contained
 * binding; InvoiceTabBinding stores titleData and forwards it to the title bar.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ApplyInvoiceBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    // variables
    @Nullable
    public TitleData titleData;

    public ApplyInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleBarBinding2 titleBar, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        setContainedBinding(this.titleBar);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setTitleData(@Nullable TitleData titleData);
}
