/*
 * Fills each membership-privilege row with a title, a description and a rounded image. convert
 * sets the two texts and builds the image URL from the bean's image key. loadImage then fetches
 * that URL through Glide with a Referer header and a placeholder shown while loading. loadImage
 * casts the adapter's context to Activity, so that context must be an Activity or the cast throws
 * ClassCastException.
 */
package app.learning.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.MemberPrivileBean;

public class MemberPrivilegeAdapter extends BaseQuickAdapter<MemberPrivileBean, BaseDataBindingHolder> {

    public MemberPrivilegeAdapter() {
        super(R.layout.item_huiyuanquanyi);
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder, MemberPrivileBean bean) {
        if (bean == null) return;
        ImageView iv = (ImageView) baseDataBindingHolder.findView(R.id.iv_pic);
        TextView title = (TextView) baseDataBindingHolder.findView(R.id.tv_title);
        TextView des = (TextView) baseDataBindingHolder.findView(R.id.tv_desc);

        title.setText(bean.getTitle());
        des.setText(bean.getDes());
        // The full URL is the fixed image host prefix followed directly by the bean's image key.
        loadImage(iv, "https://static.learning.example/" + bean.getImgKey());
    }

    public final void loadImage(ImageView imageView, String url) {
        // Loading is skipped once the activity is destroyed, since Glide.with rejects a destroyed
        // activity with an IllegalArgumentException.
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                // the image host only serves requests carrying the portal as referer
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://portal.learning.example/");
                LazyHeaders headers = builder.build();
                // Wrapping the URL together with the headers makes Glide send the Referer with
                // this request.
                GlideUrl imgUrl = new GlideUrl(url, headers);
                // CenterCrop runs before RoundedCorners, so the image is first cropped to fill the
                // view and then given corners with a 200 pixel radius.
                Glide.with(getContext()).load(imgUrl)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(200)))
                        .into(imageView);
            } catch (Exception e) {
                // Any exception while setting up the load is only logged; the view keeps its
                // previous drawable.
                Log.e("exception", e.toString());
            }
        }
    }
}
