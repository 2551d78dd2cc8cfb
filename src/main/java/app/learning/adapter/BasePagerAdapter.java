/*
 * Adapts ViewPager's PagerAdapter contract so subclasses supply the count, pages, view matching
 * and positions. Data-set observers are kept in a separate public observable that
 * `notifyDataSetChanged` fires after the base class's own notification. Each ViewGroup-based
 * lifecycle hook casts its argument and forwards to a View-based overload, which is empty here.
 * State saving is turned off.
 */
package app.learning.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter for a ViewPager: subclasses supply the count, page creation and removal, view matching
 * and position lookup.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    /**
     * Observers added through `registerDataSetObserver` are stored here rather than in
     * PagerAdapter's own observable, so only `notifyDataSetChanged` reaches them.
     */
    public DataSetObservable dataSetObservable=new DataSetObservable();

    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup viewPager, int currentPosition);

    public abstract void destroyItem(ViewGroup container, int position, @NonNull Object object);

    public abstract boolean isViewFromObject(@NonNull View view, @NonNull Object obj);

    /**
     * Subclasses may override either overload; the ViewGroup one calls the View one only while it
     * is not overridden.
     */
    public void startUpdate(@NonNull ViewGroup container) {
        startUpdate((View)container);
    }

    public void startUpdate(@NonNull View container) {
    }

    public void finishUpdate(@NonNull ViewGroup container) {
        finishUpdate((View)container);
    }

    public void finishUpdate(@NonNull View container) {

    }

    /**
     * Overrides PagerAdapter's registration, so the observer goes into the public field rather
     * than the base observable.
     */
    public void registerDataSetObserver (DataSetObserver observer){

        dataSetObservable.registerObserver(observer);

    }


    public void setPrimaryItem(@NonNull ViewGroup viewPager, int currentPosition, @NonNull Object item) {
        setPrimaryItem((View)viewPager,currentPosition,item);
    }


    public void setPrimaryItem(@NonNull View container, int position, @NonNull Object object) {

    }

    /**
     * The super call runs first so PagerAdapter's own change handling happens before the observers
     * in the field are told.
     */
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataSetObservable.notifyChanged();

    }


    public @Nullable
    Parcelable saveState() {
        // Returning null means there is nothing to save, and `restoreState` ignores whatever it is
        // given.
        return null;
    }

    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {

    }

    public void unregisterDataSetObserver(DataSetObserver observer){
        dataSetObservable.unregisterObserver(observer);
    }


    public abstract int getItemPosition(@NonNull Object object);





}
