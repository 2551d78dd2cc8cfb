/*
 * Shows member courses as rows with a name, description, cover image, price, VIP badge and
 * course-type label. convert fills each part of the row in turn. The cover comes from the first
 * '|'-separated part of the image key. The price appears only when it parses to a non-zero number.
 * The badge depends on the first sale strategy. The type label is looked up in a category
 * dictionary kept as JSON in preferences under "courseCategory". Glide loads run only while the
 * hosting Activity is not destroyed; loadPlaceholder shows the default course picture when no key
 * is usable.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.google.gson.Gson;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.MemberCourseBean;
import hw.code.learningcloud.pojo.MemberStrategyBean;

import java.util.List;

public class MemberCourseAdapter extends BaseQuickAdapter<MemberCourseBean, BaseDataBindingHolder> {

    public MemberCourseAdapter() {
        super(R.layout.item_home_hotcourse_member);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, MemberCourseBean item) {

        if (item == null) { return; }

        TextView mTvCourseName = (TextView)helper.findView(R.id.home_hot_name_tv);
        // Appending "" makes a null name display as the text "null" instead of passing null to
        // setText.
        mTvCourseName.setText(item.getPlanName() + "");

        TextView mTvDescribe = (TextView)helper.findView(R.id.home_hot_desc_tv);
        mTvDescribe.setText(item.getDescription() + "");

        ImageView mCourseCoverIv = (ImageView)helper.findView(R.id.home_hot_cover_iv);
        ImageView mIvVip = (ImageView)helper.findView(R.id.iv_vip);
        TextView tvCourseType = (TextView) helper.findView(R.id.tv_course_type);

        String fileUrl = item.getImgKey();

        // Every branch sets the cover image, so a recycled row never keeps an old picture.
        if (TextUtils.isEmpty(fileUrl)) {
            loadPlaceholder(mCourseCoverIv);
        } else {
            String[] split = fileUrl.split("[|]");

            if (split != null && split.length > 0) {
                String imgUrl = "https://images.example/" + split[0];

                loadImage(mCourseCoverIv, imgUrl);
            }else {
                loadPlaceholder(mCourseCoverIv);
            }

        }

        TextView mTvPrice = (TextView)helper.findView(R.id.tv_pay_price);

        try {
            // A null or non-numeric price throws, is logged, and the price view is cleared.
            double price = Double.parseDouble(item.getShowPrice());

            // Example: "0.00" parses to 0.0 and hides the price, while "99" shows "¥99.0", because
            // a double prints with a decimal part.
            if (price == 0.00) {
                mTvPrice.setText("");
            } else {
                mTvPrice.setText("¥" + price);
            }
        } catch (Exception e) {
            mTvPrice.setText("");
            Log.e("exception", e.toString());
        }


        List saleStrategyList = item.getSaleStrategyList();

        if (saleStrategyList != null && saleStrategyList.size() > 0) {
            // Only the first strategy decides the badge, and type 2 shows it. The raw list is cast
            // here outside any try, so its first element must be a MemberStrategyBean.
            MemberStrategyBean memberStrategyBean = (MemberStrategyBean) saleStrategyList.get(0);

            if (memberStrategyBean.getStrategyType() == 2) {
                mIvVip.setVisibility(View.VISIBLE);
            } else {
                mIvVip.setVisibility(View.GONE);
            }
        }else {
            mIvVip.setVisibility(View.GONE);
        }

        // Cleared before the lookup so a recycled row shows nothing when no category matches.
        tvCourseType.setText("");

        // The dictionary is read from preferences and parsed on every convert call; an empty value
        // skips the lookup entirely.
        String category = PreferenceUtil.getString("courseCategory", "");

        if (!TextUtils.isEmpty(category)) {
            try {
                CourseCategoryDetailBean courseCategoryDetailBean =
                        new Gson().fromJson(category, CourseCategoryDetailBean.class);

                List<CourseCategoryTypeBean> itemList = courseCategoryDetailBean.getItemList();

                if (itemList != null && itemList.size() > 0) {
                    for (CourseCategoryTypeBean childDict : itemList) {
                        // The first item code equal to the course's train type sets the label and
                        // ends the loop. A null train type throws and is logged below.
                        if (item.getTrainType().equals(childDict.getItemCode())) {

                            // Any language other than "zh" falls back to the English label.
                            if (PubilcUitls.getLang().equals("zh")) {
                                tvCourseType.setText(childDict.getItem().getZh_CN());
                            }else {
                                tvCourseType.setText(childDict.getItem().getEn_US());
                            }

                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }

    }

    public final void loadImage(ImageView imgView, String url) {

        // The Activity cast is outside the try, so the adapter needs an Activity context.
        if ( !((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders headers = new LazyHeaders.Builder()
                        .addHeader("Referer", "https://portal.example/")
                        .build();

                GlideUrl glideUrl = new GlideUrl(url, headers);

                // Loads with a Referer header and the default course picture as placeholder, then
                // centre-crops and rounds the corners with a 10-pixel radius.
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

    /**
     * Loads the default course picture itself as the image, showing pic_holder while it loads,
     * with the same crop and corners as loadImage. It has no try, so exceptions here reach
     * convert.
     */
    public final void loadPlaceholder(ImageView imgView) {

        if ( !((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext())
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imgView);
        }
    }

}
