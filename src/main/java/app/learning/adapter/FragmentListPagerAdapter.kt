/*
 * Serves a list of fragments to a ViewPager, one page per entry, reading the count and each page
 * from the list on every call.
 */
package app.learning.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class FragmentListPagerAdapter(fm: FragmentManager, behavior: Int, val fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm, behavior) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * Hash code ids give a replaced fragment a new cache key, so FragmentPagerAdapter builds it
     * instead of reattaching the old page.
     */
    override fun getItemId(position: Int): Long {
        return fragments[position].hashCode().toLong()
    }

    /**
     * Every page counts as changed, so notifyDataSetChanged re-creates all of them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE;
    }

}
