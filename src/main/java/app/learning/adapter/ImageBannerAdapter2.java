/*
 * Supplies pages to a Banner widget. Each page is a full-size ImageView created in code, with
 * optional 14 dp side margins. Each image is loaded by Glide from the bean's full URL with a
 * Referer header, center-cropped and rounded with a 20 px radius.
 */
package app.learning.adapter;

import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.adapter.BannerAdapter;

import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.home.NewBannerBean;

import java.util.List;

public class ImageBannerAdapter2 extends BannerAdapter<NewBannerBean, ImageBannerAdapter2.ImageHolder> {
    /**
     * This flag is read only when holders are created, so changing it later affects only new
     * pages.
     */
    public boolean hasMargin;

    public ImageBannerAdapter2(List<NewBannerBean> mData, boolean hasMargin) {
        super(mData);
        this.hasMargin = hasMargin;
    }

    @Override
    public void onBindView(ImageHolder holder, NewBannerBean data, int position, int size) {
        // Unlike the expert portraits, the bean's value is used as the whole URL, with no host
        // prefix added.
        String imgKey = data.getImgUrl();
        try {

            // the image host expects a Referer header
            LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
            headersBuilder.addHeader("Referer", "https://cn.learning.example/");
            LazyHeaders glideHeaders = headersBuilder.build();
            GlideUrl glideUrl = new GlideUrl(imgKey, glideHeaders);
            // `Glide.with(holder.itemView)` ties the request to that view's lifecycle. Loading
            // `into` the same ImageView again cancels the request it had before, so reused holders
            // don't show stale images.
            Glide.with(holder.itemView).load(glideUrl).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(holder.imageView);
        } catch (Exception e) {
            // A failed setup is only logged, and the page keeps whatever it showed before.
            Log.e("exception", e.toString());
        }

    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (hasMargin) {
            // Left and right margins of 14 are converted by `PubilcUitls.dip2px` using the
            // application context; top and bottom stay 0.
            layoutParams.setMargins(PubilcUitls.dip2px(BaseApplication.getAppContext(), 14), 0, PubilcUitls.dip2px(BaseApplication.getAppContext(), 14), 0);
        }
        imageView.setLayoutParams(layoutParams);
        return new ImageHolder(imageView);
    }

    /**
     * The holder's root is the ImageView itself, so `imageView` and `itemView` are the same
     * object.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
