/*
 * Base binding for a user profile layout: two ImageViews, two LinearLayout rows and ten text
 * views, passed in by a subclass that has already mapped them. Each declared field receives the
 * constructor argument of the same name. Subclasses implement setTitleData and keep the value in
 * titleData. The class has no binding logic of its own; all evaluation and rebinding happens in
 * subclasses.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

public abstract class UserInfoBinding2 extends ViewDataBinding { 

    public UserInfoBinding2(Object bindingComponent, View root, int localFieldCount
        , @NonNull android.widget.ImageView headImv
        , @NonNull android.widget.ImageView ivMyOrder
        , @NonNull android.widget.LinearLayout llInfo
        , @NonNull android.widget.LinearLayout llRenzheng
        , @NonNull android.widget.TextView tvNickname
        , @NonNull android.widget.TextView tvPhone
        , @NonNull android.widget.TextView tvPhoneNum
        , @NonNull android.widget.TextView tvPlatform
        , @NonNull android.widget.TextView tvBinfPhone
        , @NonNull android.widget.TextView tvInfoName
        , @NonNull android.widget.TextView tvOrderNum
        , @NonNull android.widget.TextView tvCourseNum
        , @NonNull android.widget.TextView tvRenzheng
    ) {
        // Argument order matters here. A subclass must pass the views in the declared parameter
        // order, because the two ImageViews, the two LinearLayouts and the ten TextViews share
        // types and can be swapped without a compile error.
        super(bindingComponent, root, localFieldCount);
        this.headImv = headImv;
        this.llInfo = llInfo;
        this.llRenzheng = llRenzheng;
        this.tvNickname = tvNickname;
        this.tvPhone = tvPhone;
        this.tvPhoneNum = tvPhoneNum;
        this.tvPlatform = tvPlatform;
        this.tvBinfPhone = tvBinfPhone;
        this.tvInfoName = tvInfoName;
        this.tvOrderNum = tvOrderNum;
        this.tvCourseNum = tvCourseNum;
        this.tvRenzheng = tvRenzheng;
    } 
    @NonNull
    public final android.widget.ImageView headImv;
    @NonNull
    public final android.widget.LinearLayout llInfo;
    @NonNull
    public final android.widget.LinearLayout llRenzheng;
    @NonNull
    public final android.widget.TextView tvNickname;
    @NonNull
    public final android.widget.TextView tvPhone;
    @NonNull
    public final android.widget.TextView tvPhoneNum;
    @NonNull
    public final android.widget.TextView tvPlatform;
    @NonNull
    public final android.widget.TextView tvBinfPhone;
    @NonNull
    public final android.widget.TextView tvInfoName;
    @NonNull
    public final android.widget.TextView tvOrderNum;
    @NonNull
    public final android.widget.TextView tvCourseNum;
    @NonNull
    public final android.widget.TextView tvRenzheng;

    /**
     * Left to subclasses; titleData below is the nullable field declared to hold the value, and it
     * is null until set.
     */
    public abstract void setTitleData(@Nullable TitleData titleData);

    @Nullable 
    public TitleData titleData;

}
