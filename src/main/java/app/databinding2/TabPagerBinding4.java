/*
 * Base binding for a tabbed screen made of an included title bar, a TabLayout and a ViewPager, all
 * stored as passed in. The title bar is registered as a child binding, and subclasses implement
 * setTitleData to store the title and rebind it.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class TabPagerBinding4 extends ViewDataBinding { 

    public TabPagerBinding4(Object bindingComponent, View root, int localFieldCount
        , @NonNull TitleBarBinding2 titleBar
        , @NonNull com.google.android.material.tabs.TabLayout tabLayout
        , @NonNull androidx.viewpager.widget.ViewPager pager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        // Makes the title bar a child binding, so its pending work is handled together with this
        // binding's.
        setContainedBinding(this.titleBar);
        this.tabLayout = tabLayout;
        this.pager = pager;
    } 
    @NonNull
    public final TitleBarBinding2 titleBar;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    public abstract void setTitleData(@Nullable TitleData titleData);

    @Nullable 
    public TitleData titleData;

}
