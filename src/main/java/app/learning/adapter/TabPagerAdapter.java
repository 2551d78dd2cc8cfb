/*
 * Backs a pager with a caller-supplied list of fragments and builds custom tab views from a
 * parallel array of titles.
 */
package app.learning.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;

import hw.code.HiTrainingAcademy.R;

import java.util.List;

/**
 * 展示Fragment的Adapter
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragments;
    private String[] titles;

    public TabPagerAdapter(FragmentManager fm,
                           int behavior, List<Fragment> fsl, String[] titles, Context ctx) {
        super(fm, behavior);
        this.context = ctx;
        this.fragments = fsl;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        // The tab count follows the fragment list, so titles needs at least as many entries for
        // getTabView.
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // No page title is given, so tab text comes only from the views built by getTabView.
        return null;

    }

    /**
     * 创建TabLayout的item视图
     */
    public View getTabView(int position) {
        // Inflated without a parent, so the root layout parameters of item_mylearning_tab are not
        // applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mylearning_tab, null);
        TextView tv = view.findViewById(R.id.tab_tv);
        tv.setText(titles[position]);
        return view;
    }

}
