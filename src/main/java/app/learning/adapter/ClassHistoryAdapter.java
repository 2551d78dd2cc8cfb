/*
 * Shows past classes as rows with the class name, a start-end training time range and a cover
 * image. convert fills each row and hands the picture value to loadPicture. loadPicture picks a
 * source by the value's shape and delegates to loadNetworkPicture or loadDefaultPicture, both of
 * which skip work when the hosting Activity is destroyed. Every load goes through Glide with a
 * placeholder and center crop.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ClassHistoryAdapter extends BaseQuickAdapter<ClassItemBean, BaseDataBindingHolder> {

    public ClassHistoryAdapter() {
        super(R.layout.item_class_history);
    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        // Runs once per created holder, attaching a data binding to its item view before any
        // convert call for it.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, ClassItemBean classItemBean) {
        if (classItemBean == null) return;
        helper.setText(R.id.tv_title, classItemBean.getClassInfoVO().getClassName());
        // Both ends go through the same TimeUtils formatter and are joined with a hyphen, giving
        // "start-end".
        helper.setText(R.id.tv_desc, TimeUtils.getTimeStringNotToLoc3(classItemBean.getClassInfoVO().getTrainStartTime()) + "-" + TimeUtils.getTimeStringNotToLoc3(classItemBean.getClassInfoVO().getTrainEndTime()));
        loadPicture(classItemBean.getPictureUrl(), helper.findView(R.id.iv_course_bg));
    }

    /**
     * Chooses the source in this order: null or empty gives the bundled default; a value starting
     * with http is loaded as given; a value containing .png gets one fixed image; anything else is
     * treated as a '|'-separated list.
     */
    public final void loadPicture(String picture, ImageView imageView) {
        if (TextUtils.isEmpty(picture)) {
            loadDefaultPicture(imageView);
        } else if (picture.startsWith("http")) {
            loadNetworkPicture(imageView, picture);
        } else if (picture.contains(".png")) {
            Glide.with(getContext()).load("https://www.portal.example/img/course1.c7deb4df.png")
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        } else {
            // The regex [|] matches a literal pipe. For example "a|b" gives ["a", "b"] and only
            // "a" is used, while "|" gives an empty array because trailing empty strings are
            // dropped, so no image is loaded.
            String[] pictures = picture.split("[|]");
            if (pictures != null && pictures.length > 0) {
                // Both branches append the first segment to the same static host prefix.
                if (pictures[0].startsWith("picture")) {
                    loadNetworkPicture(imageView,
                            "https://static.portal.example/" + pictures[0]);
                } else {
                    loadNetworkPicture(imageView,
                            "https://static.portal.example/" + pictures[0]);
                }
            }
        }
    }

    public final void loadNetworkPicture(ImageView cover, String url) {
        // getContext is cast to Activity, so the adapter must be shown inside an Activity; a
        // destroyed one is skipped because Glide rejects loads for it.
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                // GlideUrl carries the Referer header with the image request.
                builder.addHeader("Referer", "https://www.portal.example/");
                LazyHeaders headers = builder.build();
                GlideUrl glideUrl = new GlideUrl(url, headers);
                Glide.with(getContext()).load(glideUrl)
                        .placeholder(R.drawable.pic_holder)
                        .apply(new RequestOptions().transform(new CenterCrop(),
                                new RoundedCorners(10)))
                        .into(cover);
            } catch (Exception exception) {
                // Errors while building the request are only logged, and the view is left as it
                // was.
                Log.e("exception", exception.toString());
            }
        }
    }

    public final void loadDefaultPicture(ImageView cover) {
        if (!((Activity) getContext()).isDestroyed()) {
            // Unlike network loads, the default image gets no rounded corners.
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(cover);
        }
    }

}
