/*
 * Pages through prebuilt views: setData replaces the titles and views, the page count follows the
 * titles, and each page is the view at the same index, added on instantiate and removed on
 * destroy.
 */
package app.learning.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter2 extends PagerAdapter {
    /**
     * Only used for the count; it must not hold more entries than views, or instantiateItem
     * throws.
     */
    public List<String> titles = new ArrayList<>();
    public List<View> views = new ArrayList<>();

    /**
     * The context is neither stored nor used.
     */
    public ViewPagerAdapter2(Context context) {
    }

    public void setData(List<String> titles, List<View> views) {
        this.titles.clear();
        this.titles.addAll(titles);
        this.views.clear();
        this.views.addAll(views);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2: no page keeps its position, so all pages are rebuilt on data change
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        // The view itself is the page key that isViewFromObject matches by identity.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((View) object));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
