/*
 * Pages a fixed list of prebuilt views. Each page's key object is the View itself, which is why
 * isViewFromObject is a plain identity check. A page is added to the container when instantiated
 * and removed by position when destroyed.
 */
package app.learning.adapter;

import androidx.viewpager.widget.PagerAdapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    public List<View> views;

    public ViewPagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    //用于判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View paramView, Object paramObject) {
        return paramView == paramObject;
    }

    //销毁position位置的界面
    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object object) {
        // A View can have only one parent, so it must be removed here before the same instance can
        // be added again later.
        viewGroup.removeView(views.get(position));
    }

    //初始化position位置的界面
    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View view = views.get(position);
        // Index 0 puts the page at the front of the child list; the pager positions pages itself,
        // so child order does not set the page shown.
        viewGroup.addView(view, 0);
        return view;
    }
}
