/*
 * Binds ExpertAnswerBean items to `item_expert_answer` rows: name, professional title, position
 * and introduction as text, plus a portrait. The portrait is fetched by Glide from a fixed host
 * plus the item's image key. The request carries a Referer header and shows a placeholder while
 * loading. Loading is skipped once the hosting Activity is destroyed.
 */
package app.learning.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.ExpertAnswerBean;

public class ExpertAnswerAdapter extends BaseQuickAdapter<ExpertAnswerBean, BaseDataBindingHolder> {

    public ExpertAnswerAdapter() {
        super(R.layout.item_expert_answer);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder helper, ExpertAnswerBean item) {
        // A null item returns early and leaves the row showing whatever it was last bound to.
        if (item == null) return;
        ImageView iv_pic = helper.findView(R.id.iv_pic);
        TextView tv_name = helper.findView(R.id.tv_name);
        TextView tv_zhiwei = helper.findView(R.id.tv_zhiwei);
        // Local names and ids cross: `tv_desc` holds the `tv_intro` view and receives the
        // position, while `tv_intro_content` holds `tv_desc` and receives the introduction.
        TextView tv_desc = helper.findView(R.id.tv_intro);
        TextView tv_intro_content = helper.findView(R.id.tv_desc);
        tv_name.setText(item.getName());
        tv_zhiwei.setText(item.getProfessional());
        tv_desc.setText(item.getPosition());
        tv_intro_content.setText(item.getIntroduction());
        // The URL is the fixed prefix with the key appended; a null key is appended as the text
        // "null".
        loadImage(iv_pic, "https://public-cn.learning.example/" + item.getImgKey());
    }

    public final void loadImage(ImageView pic, String url) {
        // The adapter's context must be an Activity, because this cast sits outside the try. The
        // check matters because `Glide.with` throws for a destroyed Activity.
        if (!((Activity) getContext()).isDestroyed()) {
            try {

                // the image host expects a Referer header
                LazyHeaders.Builder headersBuilder = new LazyHeaders.Builder();
                headersBuilder.addHeader("Referer", "https://cn.learning.example/");
                LazyHeaders glideHeaders = headersBuilder.build();
                GlideUrl glideUrl = new GlideUrl(url, glideHeaders);
                // The image is center-cropped first, then given a 200 px corner radius, which on a
                // small square view rounds it into a circle.
                Glide.with(getContext()).load(glideUrl).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(200))).into(pic);
            } catch (Exception e) {
                // Failures are only logged, and the ImageView keeps its previous content.
                Log.e("exception", e.toString());
            }

        }
    }


}
