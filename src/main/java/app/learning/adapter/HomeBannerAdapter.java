/*
 * Feeds banner images to the youth banner library. Each page is an ImageView built in code that
 * fills its parent and is drawn with Glide from the item's URL, center-cropped with 20-pixel
 * rounded corners. When hasMargin is true, each page gets 20 dp of left and right margin,
 * converted to pixels through the application context.
 */
package app.learning.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.home.BannerBean;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class HomeBannerAdapter extends BannerAdapter<BannerBean, HomeBannerAdapter.CourseBannerViewHolder> {
    /**
     * Read only when holders are created, so a later change affects only pages created after it.
     */
    public boolean hasMargin;

    public HomeBannerAdapter(List<BannerBean> datas, boolean hasMargin) {
        super(datas);
        this.hasMargin = hasMargin;
    }

    @Override
    public void onBindView(CourseBannerViewHolder holder, BannerBean data, int position, int size) {
        String url = data.getUrl();
        // Glide is started from the item view, which ties the request to that view's lifecycle
        // instead of to a stored context.
        Glide.with(holder.itemView).load(url).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(holder.imageView);
    }

    @Override
    public CourseBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // FrameLayout params are created here so that the margin cast below succeeds.
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (hasMargin) {
            ((FrameLayout.LayoutParams) params).setMargins(PubilcUitls.dip2px(BaseApplication.getAppContext(), 20), 0, PubilcUitls.dip2px(BaseApplication.getAppContext(), 20), 0);
        }
        imageView.setLayoutParams(params);
        return new CourseBannerViewHolder(imageView);
    }

    public static class CourseBannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public CourseBannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

}
