/*
 * Abstract binding for a course list screen. It has two category ToggleButtons, a type
 * RecyclerView, a course RecyclerView inside a SmartRefreshLayout, and an EmptyLayout. It also
 * keeps a CourseListFragment.CategoryTabHelper in mPresenter, which subclasses set through
 * setPresenter.
 */
package app.databinding2;

import android.view.View;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.page.CourseListFragment;
import hw.code.learningcloud.view.EmptyLayout;

public abstract class CourseListBinding2 extends ViewDataBinding {
    @NonNull
    public final ToggleButton categoryFirstLevelTb;

    @NonNull
    public final ToggleButton categorySecondLevelTb;

    @NonNull
    public final RecyclerView courseListRv;

    @NonNull
    public final EmptyLayout emptyLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView typeRv;

    /**
     * Starts null and holds whatever setPresenter last received, including null.
     */
    public CourseListFragment.CategoryTabHelper mPresenter;

    /**
     * Both lists are RecyclerViews, so only argument position decides which becomes courseListRv
     * and which typeRv. Callers must pass the course list third and the type list fourth.
     */
    public CourseListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              ToggleButton categoryFirstLevelTb,
                              ToggleButton categorySecondLevelTb,
                              RecyclerView courseListRv,
                              RecyclerView typeRv,
                              EmptyLayout emptyLayout, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryFirstLevelTb = categoryFirstLevelTb;
        this.categorySecondLevelTb = categorySecondLevelTb;
        this.courseListRv = courseListRv;
        this.typeRv = typeRv;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPresenter(@Nullable CourseListFragment.CategoryTabHelper helper);
}
