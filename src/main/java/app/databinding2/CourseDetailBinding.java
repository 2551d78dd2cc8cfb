/*
 * Declares the abstract data-binding base for a course detail screen. It holds final references to
 * the screen's action button, text views, two ExpandListView lists, icons, layouts and dividers.
 * The constructor passes the binding component, root view and local field count to
 * ViewDataBinding, then stores each view reference once, so no view can be swapped later. Any
 * binding behaviour beyond these references comes from a subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.view.ExpandListView;

public abstract class CourseDetailBinding extends ViewDataBinding {

    public final TextView actionBtn;
    public final LinearLayout actionLayout;
    public final LinearLayout bottomView;
    public final TextView courseCount;
    public final TextView courseName;
    public final TextView courseTeacher;
    public final TextView dateText;
    public final TextView descText;
    public final View divider;
    public final View dividerOne;
    public final View dividerTwo;
    public final ImageView headerIcon;
    public final LinearLayout infoLayout;
    public final TextView priceText;
    public final ExpandListView reviewList;
    public final TextView scoreText;
    public final TextView statusText;
    public final TextView subCount;
    public final LinearLayout subView;
    public final TextView timeText;
    public final ExpandListView treeList;
    public final ImageView treeToggle;

    /**
     * Arguments bind by position, and their order (icons, then layouts, lists, texts and plain
     * views) differs from the field order. A subclass must follow this signature, because swapping
     * two views of the same type compiles but points the fields at the wrong views.
     */
    public CourseDetailBinding(Object bindingComponent, View root, int localFieldCount, TextView actionBtn, FrameLayout headerView, ImageView headerIcon, ImageView backIcon, ImageView treeToggle, LinearLayout actionLayout, LinearLayout bottomView, LinearLayout subView, LinearLayout infoLayout, ExpandListView treeList, ExpandListView reviewList, TextView titleText, TextView courseCount, TextView courseName, TextView courseTeacher, TextView dateText, TextView descText, TextView priceText, TextView scoreText, TextView statusText, TextView subCount, TextView timeText, View divider, View dividerOne, View dividerTwo) {
        super(bindingComponent, root, localFieldCount);
        this.actionBtn = actionBtn;
        this.headerIcon = headerIcon;
        this.treeToggle = treeToggle;
        this.actionLayout = actionLayout;
        this.bottomView = bottomView;
        this.subView = subView;
        this.infoLayout = infoLayout;
        this.treeList = treeList;
        this.reviewList = reviewList;
        this.courseCount = courseCount;
        this.courseName = courseName;
        this.courseTeacher = courseTeacher;
        this.dateText = dateText;
        this.descText = descText;
        this.priceText = priceText;
        this.scoreText = scoreText;
        this.statusText = statusText;
        this.subCount = subCount;
        this.timeText = timeText;
        this.divider = divider;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

}
