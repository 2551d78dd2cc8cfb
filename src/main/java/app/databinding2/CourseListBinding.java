/*
 * Holds a course-list screen: three toggle buttons, a RecyclerView inside a SmartRefreshLayout,
 * and an EmptyLayout. It also holds the CourseList2Fragment category click handler. A subclass
 * passes the views in and implements setListener to receive the handler.
 */
package app.databinding2;

import android.view.View;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.page.CourseList2Fragment;
import hw.code.learningcloud.view.EmptyLayout;

/**
 * 这个是课程列表布局
 */
public abstract class CourseListBinding extends ViewDataBinding {

    /**
     * Starts null until a handler is given through setListener.
     */
    public CourseList2Fragment.CategoryClickHandler mListener;
    public abstract void setListener(CourseList2Fragment.CategoryClickHandler listener);


    public CourseListBinding(Object bindingComponent, View root, int localFieldCount,
                                ToggleButton toggleA, ToggleButton toggleB, ToggleButton toggleButton,
                                RecyclerView recyclerList, EmptyLayout emptyLayout,
                                SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.toggleA = toggleA;
        this.toggleB = toggleB;
        // The third toggle arrives as toggleButton and is kept as toggleC.
        this.toggleC = toggleButton;
        this.recyclerList = recyclerList;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
    }
    public final ToggleButton toggleA;
    public final ToggleButton toggleB;
    public final ToggleButton toggleC;
    public final RecyclerView recyclerList;
    public final EmptyLayout emptyLayout;
    public final SmartRefreshLayout refreshLayout;

}
