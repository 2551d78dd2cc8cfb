/*
 * Abstract binding for the learning tab. It keeps two LinearLayouts, a TabLayout and a ViewPager
 * as final fields, and a @Bindable MyLearningFragment.LoginRedirector supplied through
 * setLearningTab.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.page.mylearning.MyLearningFragment;

public abstract class MyLearningBinding2 extends ViewDataBinding {

    @NonNull
    public final LinearLayout notLoggedInView;
    @NonNull
    public final LinearLayout loggedInView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @Bindable
    public MyLearningFragment.LoginRedirector mLearningTab;

    /**
     * Parameter names differ from the fields: linearLayout becomes notLoggedInView and container
     * becomes loggedInView. When reordering, keep the two LinearLayout arguments in step with
     * these assignments, since either order compiles.
     */
    public MyLearningBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout linearLayout, LinearLayout container, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.notLoggedInView = linearLayout;
        this.loggedInView = container;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setLoginRedirector(@Nullable MyLearningFragment.LoginRedirector learningTab);
}
