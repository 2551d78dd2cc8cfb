/*
 * Shows each ShengTaiBean as a list row with its content text and a cover image. BaseQuickAdapter
 * calls convert for every bound row. convert sets the text and passes a URL built from the item's
 * picture path to loadImage. loadImage then fetches the picture with Glide into the row's image
 * view, unless the hosting Activity is already destroyed.
 */
package app.learning.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.ShengTaiBean;

public class EcologicalPartnerAdapter extends BaseQuickAdapter<ShengTaiBean, BaseDataBindingHolder> {

    public EcologicalPartnerAdapter() {
        super(R.layout.item_ecological_qiyehezuo);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, ShengTaiBean item) {

        helper.setText(R.id.tv_desc, item.getContent());

        ImageView imageView = (ImageView) helper.findView(R.id.iv_qiye_pic);

        String picUrl = "https://images.example/" + item.getPictureUrl();

        loadImage(imageView, picUrl);

    }

    public final void loadImage(ImageView imgView, String url) {

        // The adapter's context must be an Activity, because this cast sits outside the try and
        // any other context type throws here rather than being logged.
        if ( !((Activity) getContext()).isDestroyed()) {
            try {
                // Each image request carries a Referer header naming the portal site.
                LazyHeaders headers = new LazyHeaders.Builder()
                        .addHeader("Referer", "https://portal.example/")
                        .build();
                GlideUrl glideUrl = new GlideUrl(url, headers);

                // The picture is centre-cropped first and then given rounded corners with a
                // 10-pixel radius.
                Glide.with(getContext())
                        .load(glideUrl)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(imgView);

            } catch (Exception exception) {
                Log.e("exception", exception.toString());
            }
        }
    }

}
