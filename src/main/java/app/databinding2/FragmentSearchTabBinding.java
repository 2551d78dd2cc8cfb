/*
 * Holds the views of a search screen with tabs: a top layout, a tab layout, a view pager, an input
 * layout, an edit text and two text views. The constructor copies every view argument into the
 * same-named final field, in parameter order. No binding variables are declared, so callers drive
 * these views themselves.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSearchTabBinding extends ViewDataBinding {
    public final LinearLayout topLayout;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final LinearLayout inputLayout;
    public final TextView firstText;
    public final EditText editText;
    public final TextView secondText;

    public FragmentSearchTabBinding(Object component, View view, int localFieldCount, LinearLayout topLayout,
            TabLayout tabLayout, ViewPager viewPager, LinearLayout inputLayout, TextView firstText, EditText editText,
            TextView secondText) {
        super(component, view, localFieldCount);
        this.topLayout = topLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.inputLayout = inputLayout;
        this.firstText = firstText;
        this.editText = editText;
        this.secondText = secondText;
    }
}
