/*
 * Fills each course card from the item's TrainingPlanConfig: convert sets the name, passes the
 * description through descriptionText, asks courseTypeName for the type label and hands the first
 * picture key to loadImage. courseTypeName reads the course category dictionary stored in
 * preferences as JSON and picks the Chinese or English label by the current language. loadImage
 * stops once the hosting activity is destroyed and otherwise always gives the cover a cropped,
 * rounded picture, falling back to the default course picture.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.List;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;

/**
 * Course cards of the home page and the recommended courses: cover, name, description and the
 * course type in the current language.
 */
public class HotCourseAdapter extends BaseQuickAdapter<ClassAndTrainBean, BaseViewHolder> {

    public HotCourseAdapter() {
        // Each card is inflated from item_home_hotcourse, so the view ids used in convert must
        // exist in that layout.
        super(R.layout.item_home_hotcourse);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassAndTrainBean item) {
        // A null item or config returns before any view is set, so a recycled card keeps the texts
        // and picture it showed last.
        if (item == null || item.getTrainingPlanConfig() == null) {
            return;
        }
        TrainingPlanConfig config = item.getTrainingPlanConfig();
        helper.setText(R.id.home_hot_name_tv, config.getPlanName());
        helper.setText(R.id.home_hot_desc_tv, descriptionText(config.getDescription()));

        TextView typeView = helper.getView(R.id.tv_course_type);
        typeView.setText(courseTypeName(config.getTrainType()));

        ImageView coverView = helper.getView(R.id.home_hot_cover_iv);
        String pictureUrl = config.getPictureUrl();
        // Only the first "|"-separated picture key is shown.
        String[] keys = TextUtils.isEmpty(pictureUrl) ? new String[0] : pictureUrl.split("[|]");
        // Example: "a|b" splits to ["a", "b"] and only "a" is appended to the image host; a null
        // or empty pictureUrl gives no keys and a null url, which loadImage turns into the default
        // picture.
        loadImage(coverView, keys.length > 0 ? "https://images.example/" + keys[0] : null);
    }

    /**
     * The description is JSON with a "desc" field; any other text is shown as it is.
     */
    public final String descriptionText(String description) {
        if (TextUtils.isEmpty(description)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(description);
            // optString returns "" when the object has no "desc" key, so valid JSON without it
            // shows an empty description, not the raw text.
            return jsonObject.optString("desc");
        } catch (Exception e) {
            // Text that is not a JSON object, such as plain words or a JSON array, makes the
            // constructor throw and is shown unchanged.
            return description;
        }
    }

    /**
     * The label of trainType in the stored course category dictionary, or "" when it is not there.
     */
    public final String courseTypeName(String trainType) {
        // The dictionary is read and parsed with Gson again for every card bound.
        String category = PreferenceUtil.getString("courseCategory", "");
        if (TextUtils.isEmpty(category) || trainType == null) {
            return "";
        }
        try {
            List<CourseCategoryTypeBean> itemList =
                    new Gson().fromJson(category, CourseCategoryDetailBean.class).getItemList();
            if (itemList != null) {
                for (CourseCategoryTypeBean type : itemList) {
                    // The first entry whose itemCode equals trainType wins.
                    if (trainType.equals(type.getItemCode())) {
                        // Any language other than "zh" gets the English label.
                        return PubilcUitls.getLang().equals("zh")
                                ? type.getItem().getZh_CN() : type.getItem().getEn_US();
                    }
                }
            }
        } catch (Exception e) {
            // A dictionary Gson can't parse, or a matching entry with no item, throws inside the
            // try; it is logged and the type shows as "".
            Log.e("exception", e.toString());
        }
        return "";
    }

    /**
     * Loads url (the default course picture when null) with the Referer the image host expects.
     */
    public final void loadImage(ImageView imgView, String url) {
        // The context is cast to Activity, and Glide refuses loads for a destroyed activity, so
        // binding a card after that returns here.
        if (((Activity) getContext()).isDestroyed()) {
            return;
        }
        // Both branches centre-crop to fill the view and round the corners by 10 pixels.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        if (url == null) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic).apply(options).into(imgView);
            return;
        }
        // The Referer header is sent with the cover request; the default picture shows as
        // placeholder while it loads.
        LazyHeaders headers = new LazyHeaders.Builder()
                .addHeader("Referer", "https://portal.example/")
                .build();
        Glide.with(getContext())
                .load(new GlideUrl(url, headers))
                .placeholder(R.mipmap.icon_default_course_pic)
                .apply(options)
                .into(imgView);
    }
}
