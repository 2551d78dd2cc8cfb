/*
 * Feeds banner images to the youth banner library from items whose picture path is appended to a
 * fixed public host. Each page is an ImageView built in code and optionally inset by 20 dp on each
 * side. loadImage fetches it through Glide with a Referer header, fit-centered with 10-pixel
 * rounded corners and the default course picture as placeholder. The context passed to the
 * constructor must be an Activity, because loads are skipped once it is destroyed.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.BaseApplication;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.ShengTaiBean;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageBannerAdapter extends BannerAdapter<ShengTaiBean, ImageBannerAdapter.ImageBannerViewHolder> {
    public boolean hasMargin;
    /**
     * Used both for the destroyed check and for Glide. The Activity cast in loadImage fails for
     * any other context type.
     */
    public Context context;

    public ImageBannerAdapter(List<ShengTaiBean> datas, boolean hasMargin, Context context) {
        super(datas);
        this.hasMargin = hasMargin;
        this.context = context;
    }

    @Override
    public void onBindView(ImageBannerViewHolder holder, ShengTaiBean data, int position, int size) {
        String url = data.getPictureUrl();
        // The stored path is relative: for example "a/b.png" becomes the host URL followed by
        // "a/b.png". A null path becomes the text "null" in the URL.
        loadImage(holder.imageView, "https://public-cn.academy.example/" + url);
    }

    @Override
    public ImageBannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (hasMargin) {
            ((FrameLayout.LayoutParams) params).setMargins(PubilcUitls.dip2px(BaseApplication.getAppContext(), 20), 0, PubilcUitls.dip2px(BaseApplication.getAppContext(), 20), 0);
        }
        imageView.setLayoutParams(params);
        return new ImageBannerViewHolder(imageView);
    }

    // Loads the image with a Referer header
    public final void loadImage(ImageView view, String url) {
        // Skipping the load after destruction keeps Glide from throwing for a destroyed Activity.
        // Any exception from the load is logged, and the view is left as it was.
        if (!((Activity) context).isDestroyed()) {
            try {
                GlideUrl getglideurl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", "https://cn.academy.example/").build());
                Glide.with(context).load(getglideurl).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new FitCenter(), new RoundedCorners(10))).into(view);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    public static class ImageBannerViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public ImageBannerViewHolder(ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
