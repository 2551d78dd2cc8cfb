/*
 * Supplies pager pages and tab titles from two parallel lists held by reference: page n is
 * fragments.get(n), titled titles.get(n), and the page count comes from fragments alone.
 */
package app.learning.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;  // 每个Fragment对应一个Tab
    public List<String> titles;     // 每个标题对应一个Tab
    public FragmentTabAdapter(FragmentManager fm, int behavior, List<Fragment> fragments, List<String> titles) {
        super(fm, behavior);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles must have at least as many entries as fragments, or this throws
        // IndexOutOfBoundsException for the later pages.
        return titles.get(position);
    }
}
