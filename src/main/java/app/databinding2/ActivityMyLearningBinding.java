/*
 * Declares the view and variable holder for a screen with an included title bar, two linear
 * layouts, a tab layout and a view pager. A concrete subclass passes the views into this
 * constructor and implements the two abstract setters, which store the title data and click
 * handler in the public fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hw.code.learningcloud.page.activity.MyLearningActivity;
import hw.code.learningcloud.pojo.TitleData;

public abstract class ActivityMyLearningBinding extends ViewDataBinding {
    public TitleData titleData;
    public MyLearningActivity.LoginNavigator loginNavigator;
    public final LayoutDefaultTitlebarBinding titleBar;
    public final LinearLayout contentLayer;
    public final LinearLayout loginLayer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public ActivityMyLearningBinding(Object component, View view, int localFieldCount, LayoutDefaultTitlebarBinding titleBar,
            LinearLayout contentLayer, LinearLayout loginLayer, TabLayout tabLayout, ViewPager viewPager) {
        super(component, view, localFieldCount);
        this.titleBar = titleBar;
        // Registers the included title-bar binding as a child of this binding, right after it is
        // stored.
        setContainedBinding(titleBar);
        this.contentLayer = contentLayer;
        this.loginLayer = loginLayer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setLoginNavigator(MyLearningActivity.LoginNavigator loginNavigator);

    public abstract void setTitleData(TitleData titleData);
}
