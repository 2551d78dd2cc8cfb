/*
 * Base binding for the checkout screen (activity_safe_pay): the included default title bar, the
 * order number, the single-course row (cover, name, price), the multi-course list with its
 * expand/collapse row, the pay channel list, the activation-code row, three info texts, the total
 * and the pay button. The title bar is registered as a contained binding; ActivitySafePayBinding2
 * stores titleData and forwards it to the title bar.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.view.ExpandListView;

/**
 * Abstract holder of the checkout views and the title bar binding; it declares no dirty flags and
 * no binding pass, so a concrete subclass must supply executeBindings and the other abstract
 * ViewDataBinding methods along with setTitleData.
 */
public abstract class ActivitySafePayBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ExpandListView courseList;
    @NonNull
    public final ExpandListView payChannelList;
    /**
     * A child binding, not a View; the constructor registers it as contained, so its rebinds
     * depend on this binding's pass.
     */
    @NonNull
    public final TitleBarBinding2 titleBarBinding;
    @NonNull
    public final ImageView activeCodeIcon;
    @NonNull
    public final ImageView courseImage;
    @NonNull
    public final ImageView expandArrow;
    @NonNull
    public final LinearLayout expandLayout;
    @NonNull
    public final LinearLayout allCoursesLayout;
    @NonNull
    public final LinearLayout singleCourseLayout;
    @NonNull
    public final RelativeLayout activeCodeButton;
    @NonNull
    public final TextView courseNameText;
    @NonNull
    public final TextView coursePriceText;
    @NonNull
    public final TextView orderNoText;
    @NonNull
    public final TextView payButton;
    @NonNull
    public final TextView expandText;
    @NonNull
    public final TextView payInfoText;
    @NonNull
    public final TextView validityText;
    @NonNull
    public final TextView noticeText;
    @NonNull
    public final TextView totalPayText;
    // variables
    @Nullable
    public TitleData titleData;

    /**
     * Stores the views it is handed without looking any up, so the caller must pass them in the
     * order of this parameter list; _localFieldCount goes unchanged to ViewDataBinding, where it
     * sizes the table of observed fields.
     */
    public ActivitySafePayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ExpandListView courseList, ExpandListView payChannelList, TitleBarBinding2 titleBarBinding, ImageView activeCodeIcon, ImageView courseImage, ImageView expandArrow, LinearLayout expandLayout, LinearLayout allCoursesLayout, LinearLayout singleCourseLayout, RelativeLayout activeCodeButton, TextView courseNameText, TextView coursePriceText, TextView orderNoText, TextView payButton, TextView expandText, TextView payInfoText, TextView validityText, TextView noticeText, TextView totalPayText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseList = courseList;
        this.payChannelList = payChannelList;
        this.titleBarBinding = titleBarBinding;
        // Called right after the field is set, so from construction on the title bar's rebind
        // requests are routed to this binding.
        setContainedBinding(this.titleBarBinding);
        this.activeCodeIcon = activeCodeIcon;
        this.courseImage = courseImage;
        this.expandArrow = expandArrow;
        this.expandLayout = expandLayout;
        this.allCoursesLayout = allCoursesLayout;
        this.singleCourseLayout = singleCourseLayout;
        this.activeCodeButton = activeCodeButton;
        this.courseNameText = courseNameText;
        this.coursePriceText = coursePriceText;
        this.orderNoText = orderNoText;
        this.payButton = payButton;
        this.expandText = expandText;
        this.payInfoText = payInfoText;
        this.validityText = validityText;
        this.noticeText = noticeText;
        this.totalPayText = totalPayText;
    }

    /**
     * Only the signature is fixed here: the public titleData field above is neither read nor
     * written in this class, so storing it and handing it to titleBarBinding are left to the
     * subclass.
     */
    public abstract void setTitleData(@Nullable TitleData titleData);
}
