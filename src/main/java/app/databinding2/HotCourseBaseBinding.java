/*
 * Base binding for a member course card (item_home_hotcourse_member): the cover, description, name,
 * VIP mark, course type and price views, kept in final fields; there are no variables.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HotCourseBaseBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView homeHotCoverIv;
    @NonNull
    public final TextView homeHotDescTv;
    @NonNull
    public final TextView homeHotNameTv;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final TextView tvCourseType;
    @NonNull
    public final TextView tvPayPrice;

    public HotCourseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView homeHotCoverIv, TextView homeHotDescTv, TextView homeHotNameTv, ImageView ivVip, TextView tvCourseType, TextView tvPayPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.homeHotCoverIv = homeHotCoverIv;
        this.homeHotDescTv = homeHotDescTv;
        this.homeHotNameTv = homeHotNameTv;
        this.ivVip = ivVip;
        this.tvCourseType = tvCourseType;
        this.tvPayPrice = tvPayPrice;
    }
}
