/*
 * Base binding for the pickup/drop-off appointment screen (activity_make_appointnew): the page
 * ViewPager, the back icon, the title row with its title text, the pickup tab text, the modify text
 * and the drop-off tab text. The views are kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView textView1;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    public ViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ViewPager viewPager, ImageView imageView, RelativeLayout titleLayout, TextView textView1, TextView textView2, TextView textView3, TextView textView4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.imageView = imageView;
        this.titleLayout = titleLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
