/*
 * Fills partner rows with a title, content reduced from HTML to plain text, and a picture loaded
 * from the file host with a Referer header, a center crop and 10-pixel corners.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.ShengTaiBean;

public class PartnerAdapter extends BaseQuickAdapter<ShengTaiBean, BaseDataBindingHolder> {


    public PartnerAdapter() {
        super(R.layout.item_ecological_hezuo);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, ShengTaiBean item) {
       helper.setText(R.id.tv_title,item.getTitle());

        // fromHtml parses the markup; toString then drops all styling, so only the plain text
        // reaches the view.
        Spanned spanned = Html.fromHtml(item.getContent());
        helper.setText(R.id.tv_desc,spanned.toString());

        // The picture path is appended to the host unchanged, with no splitting on '|'.
        loadImage((ImageView) helper.findView(R.id.iv_hezuopic),"https://files.academy.example/"+item.getPictureUrl());
    }

    public final void loadImage(ImageView imageView, String url) {
        // Loading is skipped once the hosting activity is destroyed; the context must be an
        // Activity for this cast.
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders headers = new LazyHeaders.Builder().addHeader("Referer", "https://www.academy.example/").build();
                GlideUrl glideUrl = new GlideUrl(url, headers);
                Glide.with(getContext()).load(glideUrl).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(10))).into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
