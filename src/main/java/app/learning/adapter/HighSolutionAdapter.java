/*
 * Binds each HighSolutionBean to an item_home_high_solution row. The bean's description and name
 * fill two text views, and its picture path is appended to a fixed public host and loaded into the
 * cover image. The image goes through loadImageWithReferer, which attaches a Referer header to the
 * Glide request and loads nothing once the hosting Activity is destroyed.
 */
package app.learning.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.HighSolutionBean;

public class HighSolutionAdapter extends BaseQuickAdapter<HighSolutionBean, BaseDataBindingHolder> {

    public HighSolutionAdapter() {
        super(R.layout.item_home_high_solution);

    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int pos) {
        // Creates the row's data binding once, when the holder is created, so convert only has to
        // look up views and set their content.
        DataBindingUtil.bind(holder.itemView);
    }


    @Override
    public void convert(BaseDataBindingHolder holder, HighSolutionBean item) {
        // A null item returns before any view is touched, so a recycled row keeps whatever text
        // and image it showed before.
        if (item == null) {
            return;
        }
        ImageView imageView = (ImageView) holder.findView(R.id.home_hot_cover_iv);
        TextView title = (TextView) holder.findView(R.id.home_hot_name_tv);
        TextView desc = (TextView) holder.findView(R.id.home_hot_desc_tv);
        TextView type = (TextView) holder.findView(R.id.tv_course_type);
        desc.setText(item.getDescription());
        title.setText(item.getName());
        // getPictureUrl is treated as a path relative to the public host; for example "img/a.png"
        // becomes the host prefix followed by "img/a.png".
        String avatarUrl = "https://public-cn.learning.example/" + item.getPictureUrl();
        loadImageWithReferer(imageView, avatarUrl);
    }

    public final void loadImageWithReferer(ImageView imageView, String avatarUrl) {
        // getContext() is cast to Activity, so the adapter must live in an Activity. Once that
        // Activity is destroyed no request is started, because Glide rejects requests for a
        // destroyed Activity.
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://cn.learning.example/");
                LazyHeaders headers = builder.build();
                GlideUrl iconUrl = new GlideUrl(avatarUrl, headers);
                // The placeholder shows until the image arrives. CenterCrop fills the view first,
                // and RoundedCorners(10) then rounds the cropped result by 10 pixels.
                Glide.with(getContext()).load(iconUrl).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(imageView);
            } catch (Exception e) {
                // Any failure while building the request is only logged, so the view keeps its
                // previous content.
                Log.e("exception", e.toString());
            }
        }
    }

}
