/*
 * Abstract binding for a tabbed main screen. It holds seven LinearLayout tabs, three TextViews and
 * two ViewPagers as final fields, all assigned once in the constructor, and it has no bindable
 * variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class MainTabsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout tabFirst;
    @NonNull
    public final LinearLayout tabSecond;
    @NonNull
    public final LinearLayout tabThird;
    @NonNull
    public final LinearLayout tabFourth;
    @NonNull
    public final LinearLayout tabFifth;
    @NonNull
    public final LinearLayout tabSixth;
    @NonNull
    public final LinearLayout tabSeventh;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    @NonNull
    public final ViewPager pagerFirst;
    @NonNull
    public final ViewPager pagerSecond;
    /**
     * After the field count come the seven tabs in order, then six TextViews interleaved as
     * textFirst, textFourth, textSecond, textFifth, textThird and textSixth, then the two pagers.
     * Callers must follow this order rather than numeric order, because every TextView argument
     * has the same type and a swap would compile without error.
     */
    public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout tabFirst, LinearLayout tabSecond, LinearLayout tabThird, LinearLayout tabFourth
        , LinearLayout tabFifth, LinearLayout tabSixth, LinearLayout tabSeventh, TextView textFirst
        , TextView textFourth, TextView textSecond, TextView textFifth, TextView textThird, TextView textSixth
        , ViewPager pagerFirst, ViewPager pagerSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabFirst = tabFirst;
        this.tabSecond = tabSecond;
        this.tabThird = tabThird;
        this.tabFourth = tabFourth;
        this.tabFifth = tabFifth;
        this.tabSixth = tabSixth;
        this.tabSeventh = tabSeventh;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.pagerFirst = pagerFirst;
        this.pagerSecond = pagerSecond;
    }

}
