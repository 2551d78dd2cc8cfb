/*
 * Binds online evaluation items to list rows: a type label chosen by scene, the description and
 * name texts, and a cover image. The cover URL is the first '|'-separated path appended to the
 * file host. An empty picture field or an empty first segment falls back to a bundled report icon.
 * Both image helpers cast the adapter's context to Activity and skip loading once that activity is
 * destroyed, so the adapter must be hosted by an Activity.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.IndexOnlineEvalutionBean;
import androidx.databinding.DataBindingUtil;

public class OnlineEvaluationAdapter extends BaseQuickAdapter<IndexOnlineEvalutionBean, BaseDataBindingHolder> {

    public OnlineEvaluationAdapter() {
        super(R.layout.item_home_online_evalution);
    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        // Attaches data binding to each newly inflated row view once, when its holder is created.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, IndexOnlineEvalutionBean item) {

        // A null item returns early, so a recycled row keeps whatever it showed before.
        if (item == null) {
            return;
        }
        ImageView ivPic = (ImageView) helper.findView(R.id.home_hot_cover_iv);
        TextView tvTitle = (TextView) helper.findView(R.id.home_hot_name_tv);
        TextView tvStudyCount = (TextView) helper.findView(R.id.home_hot_desc_tv);
        TextView tvCouentType = (TextView) helper.findView(R.id.tv_course_type);

        // Scene 2 gets the ability evaluation label; any other value, including 0, gets the
        // questionnaire label.
        if (item.getScene() == 2) {
            tvCouentType.setText(getContext().getString(R.string.ability_evaluation));
        } else {
            tvCouentType.setText(getContext().getString(R.string.questionnaire1));
        }

        tvStudyCount.setText(item.getDescription());
        tvTitle.setText(item.getName());

        if (TextUtils.isEmpty(item.getPictureUrl())) {
            loadPlaceholder(ivPic);
        } else {
            // the picture field holds '|'-separated paths; only the first one is shown
            String[] urls = item.getPictureUrl().split("[|]");
            // For "a/b.png|c/d.png" urls[0] is "a/b.png" and the file host plus "a/b.png" is
            // loaded; for "|c/d.png" the first segment is empty, so the icon is shown.
            if (TextUtils.isEmpty(urls[0])) {
                loadPlaceholder(ivPic);
            } else {
                loadImage(ivPic, "https://files.academy.example/" + urls[0]);
            }
        }
    }

    public final void loadImage(ImageView imageView, String url) {
        // Glide.with throws for a destroyed activity, so the load is skipped then; the cast throws
        // if the context is not an Activity.
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders headers = new LazyHeaders.Builder().addHeader("Referer", "https://www.academy.example/").build();
                GlideUrl glideUrl = new GlideUrl(url, headers);
                // The Referer header goes with the image request, and the result is center-cropped
                // with 10-pixel corners.
                Glide.with(getContext()).load(glideUrl).placeholder(R.mipmap.icon_ceping_report).apply(new RequestOptions()
                        .transform(new CenterCrop(), new RoundedCorners(10))).into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    public final void loadPlaceholder(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed()) {
            // The icon resource is itself loaded through Glide so that the empty case gets the
            // same crop and corners as real covers.
            Glide.with(getContext()).load(R.mipmap.icon_ceping_report).placeholder(R.mipmap.icon_ceping_report).apply(new RequestOptions()
                    .transform(new CenterCrop(), new RoundedCorners(10))).into(imageView);
        }
    }
}
