/*
 * Abstract binding holding a Banner and two RecyclerViews as final fields, assigned once in the
 * constructor, plus a @Bindable TitleData that concrete subclasses accept through setTitleData.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import hw.code.learningcloud.pojo.TitleData;

public abstract class BannerRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerView currentRecyclerView;
    @NonNull
    public final RecyclerView endedRecyclerView;
    @Bindable
    public TitleData titleData;

    /**
     * Arguments after the field count are positional: the banner first, then currentRecyclerView, then
     * endedRecyclerView.
     */
    public BannerRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Banner banner, RecyclerView currentRecyclerView, RecyclerView endedRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.currentRecyclerView = currentRecyclerView;
        this.endedRecyclerView = endedRecyclerView;
    }

    public abstract void setTitleData(@Nullable TitleData TitleData);
}
