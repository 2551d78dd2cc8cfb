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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.page.CourseListFragment;
import hw.code.learningcloud.view.EmptyLayout;

public abstract class CourseListBinding2 extends ViewDataBinding {
    @NonNull
    public final ToggleButton tvCategory;

    @NonNull
    public final ToggleButton tvTrainType;

    @NonNull
    public final RecyclerView rvCourse;

    @NonNull
    public final EmptyLayout loadingLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvSubCategory;

    /**
     * Starts null and holds whatever setPresenter last received, including null.
     */
    public CourseListFragment.CategoryTabHelper mPresenter;

    /**
     * Both lists are RecyclerViews, so only argument position decides which becomes rvCourse
     * and which rvSubCategory. Callers must pass the course list third and the type list fourth.
     */
    public CourseListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                              ToggleButton tvCategory,
                              ToggleButton tvTrainType,
                              RecyclerView rvCourse,
                              RecyclerView rvSubCategory,
                              EmptyLayout loadingLayout, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCategory = tvCategory;
        this.tvTrainType = tvTrainType;
        this.rvCourse = rvCourse;
        this.rvSubCategory = rvSubCategory;
        this.loadingLayout = loadingLayout;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTabHelper(@Nullable CourseListFragment.CategoryTabHelper helper);
}
