/*
 * Base holder for a home-screen binding. A subclass locates the views and passes them, in a fixed
 * order, into this constructor. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and keeps the views in public final fields. Callers get
 * typed access to the top-bar icons, the layout sections, fourteen labels, the scroll area and the
 * banner pager. No binding variables are declared, so the class holds views only.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.BanViewPager;

public abstract class HomeFragmentBinding2 extends ViewDataBinding {

    /**
     * Each field is final and set exactly once in the constructor, so the views a binding holds
     * never change over its life.
     */
    public final ImageView imageBack;
    public final ImageView imageSearch;
    public final ImageView imageShare;
    public final ImageView imageMore;
    public final LinearLayout layoutTop;
    public final LinearLayout layoutBanner;
    public final LinearLayout layoutTabs;
    public final LinearLayout layoutList;
    public final LinearLayout layoutFooter;
    public final LinearLayout layoutBottom;
    public final TextView textLabel1;
    public final TextView textLabel2;
    public final TextView textLabel3;
    public final TextView textLabel4;
    public final TextView textLabel5;
    public final TextView textLabel6;
    public final TextView textLabel7;
    public final TextView textLabel8;
    public final TextView textLabel9;
    public final TextView textLabel10;
    public final TextView textLabel11;
    public final TextView textLabel12;
    public final TextView textLabel13;
    public final TextView textLabel14;
    public final BanViewPager bannerPager;


    /**
     * Many parameters share a type, so arguments passed in the wrong order still compile and
     * silently swap views. Callers must follow the exact sequence. imageExtra and textExtra sit
     * between other views of the same type, so they count toward every later position.
     */
    public HomeFragmentBinding2(Object bindingComponent, View root, int localFieldCount,
                                   ImageView imageBack, ImageView imageSearch, ImageView imageShare,
                                   ImageView imageMore, ImageView imageExtra, LinearLayout layoutTop,
                                   LinearLayout layoutBanner, LinearLayout layoutTabs,
                                   LinearLayout layoutList, LinearLayout layoutFooter,
                                   LinearLayout layoutBottom, ScrollView scrollContent,
                                   TextView textLabel1, TextView textLabel2, TextView textLabel3,
                                   TextView textLabel4, TextView textLabel5, TextView textLabel6,
                                   TextView textLabel7, TextView textLabel8, TextView textLabel9,
                                   TextView textExtra, TextView textLabel10, TextView textLabel11,
                                   TextView textLabel12, TextView textLabel13, TextView textLabel14,
                                   BanViewPager bannerPager) {
        // localFieldCount is the number of observable fields the base class tracks, and it is
        // passed up unchanged.
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageBack;
        this.imageSearch = imageSearch;
        this.imageShare = imageShare;
        this.imageMore = imageMore;
        this.layoutTop = layoutTop;
        this.layoutBanner = layoutBanner;
        this.layoutTabs = layoutTabs;
        this.layoutList = layoutList;
        this.layoutFooter = layoutFooter;
        this.layoutBottom = layoutBottom;

        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.textLabel4 = textLabel4;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.textLabel7 = textLabel7;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.textLabel10 = textLabel10;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.textLabel13 = textLabel13;
        this.textLabel14 = textLabel14;

        this.bannerPager = bannerPager;
        this.scrollContent = scrollContent;

    }

    /**
     * Declared after the constructor yet still assigned in it, which Java allows for a final field
     * anywhere in the class body.
     */
    public final ScrollView scrollContent;


}
