/*
 * Fills each row of a learning list from a MylearningList whose report JSON names a course.
 * reportType chooses which JSON field is parsed, and the parsed course id drives a cached request
 * for the course. Progress is set at once. Cover, price or tag, and category label are filled in
 * later by whichever cache or network callback fires. convert tags the row root and the cover view
 * with the item, and each asynchronous callback compares those tags before touching the views, so
 * replies for a recycled row are dropped.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import app.databinding2.MyLearningItemBinding;

import app.net.callback.JsonCallback;

import androidx.databinding.DataBindingUtil;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.pojo.my.MylearningList;

import java.util.List;

/**
 * reportType is fixed per adapter instance, so one adapter serves one kind of report list.
 */
public class MyLearningAdapter extends BaseQuickAdapter<MylearningList, BaseDataBindingHolder> {


    /**
     * 2 selects the getClassSatisfactoryReportData JSON and the item's own progress. Any other
     * value selects getLearnReportData and the parsed report's progress.
     */
    private int reportType;

    public MyLearningAdapter(int type) {
        super(R.layout.item_mylearning);
        this.reportType = type;
    }

    @Override
    public void convert(BaseDataBindingHolder holder, MylearningList item) {
        if (item == null) {
            return;
        }
        // Read from the binding attached in onItemViewHolderCreated; with none the row is left as
        // it was.
        MyLearningItemBinding binding = (MyLearningItemBinding) holder.getDataBinding();
        if (binding == null) {
            return;
        }
        // The root tag marks which item this row currently shows. Both course callbacks compare it
        // by reference and give up on a mismatch.
        binding.getRoot().setTag(item);
        // The same item is stored on the cover view under home_hot_cover_iv. loadPicture captures
        // it before its link request and checks it again when the link arrives.
        binding.coverView.setTag(R.id.home_hot_cover_iv, item);
        LearnReportData reportData = null;
        // Malformed report JSON is logged and leaves reportData null. The row then shows the
        // default cover, no price or tag, and zero progress, and no request is made.
        try {
            //给当前item的处理，根据不同的类型做解析
            if (reportType == 2) {
                reportData = new Gson().fromJson(item.getClassSatisfactoryReportData(), LearnReportData.class);
            } else {
                reportData = new Gson().fromJson(item.getLearnReportData(), LearnReportData.class);
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        // Only a parsed report starts the course request. Its cache key is the course id plus
        // "V001", kept for 10 minutes (600000 ms). IF_NONE_CACHE_REQUEST answers from a stored
        // course when one exists and only otherwise goes to the network.
        if (reportData != null) {
            //加载课程信息
            OkGo.<ClassAndTrainBean>get("https://api.learning.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + reportData.getCourseId())
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(reportData.getCourseId() + "V001")
                    .cacheTime(10 * 60 * 1000)
                    .execute(new JsonCallback<ClassAndTrainBean>(ClassAndTrainBean.class) {
                        // Network reply: fills cover, bean, price or tag, and category label for
                        // the fetched course.
                        @Override
                        public void onSuccess(Response<ClassAndTrainBean> response) {
                            // If this recycled row is now tagged with another item, the reply is
                            // ignored, so an old course cannot overwrite the new row.
                            if (binding.getRoot().getTag() != item) {
                                return;
                            }
                            // A reply with no body leaves the cover, price, tag and label
                            // untouched.
                            if (response == null || response.body() == null) {
                                return;
                            }
                            ClassAndTrainBean bean = response.body();
                            // The cover comes from the fetched course's pictureUrl, not from the
                            // list item.
                            loadPicture(response.body().getTrainingPlanConfig().getPictureUrl(), binding.coverView);
                            // setBean hands the course to the layout's binding expressions. No
                            // executePendingBindings follows here, so they apply on the next
                            // frame.
                            binding.setBean(response.body());
                            // 显示价格或者标签
                            if (bean.getTrainingPlanConfig().getSaleStrategyList() != null
                                    && bean.getTrainingPlanConfig().getSaleStrategyList().size() > 0) {
                                // Only the first sale strategy counts: 1 shows the price, 2 the
                                // sale tag, and anything else neither.
                                int type = bean.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType();
                                if (type == 1) {
                                    binding.priceText.setVisibility(View.VISIBLE);
                                    binding.saleTag.setVisibility(View.GONE);
                                    // A missing or non-numeric showPrice leaves the price blank.
                                    try {
                                        // For example, "0" or "0.00" shows the free string, and
                                        // "49.5" shows the raw text after the ¥ sign, as "¥49.5".
                                        double price = Double.parseDouble(bean.getTrainingPlanConfig().getShowPrice());
                                        if (price == 0.0) {
                                            binding.priceText.setText(R.string.free);
                                        } else {
                                            binding.priceText.setText("\u00a5" + bean.getTrainingPlanConfig().getShowPrice());
                                        }
                                    } catch (NumberFormatException | NullPointerException e) {
                                        binding.priceText.setText("");
                                    }
                                } else if (type == 2) {
                                    binding.priceText.setVisibility(View.GONE);
                                    binding.saleTag.setVisibility(View.VISIBLE);
                                } else {
                                    binding.priceText.setVisibility(View.GONE);
                                    binding.saleTag.setVisibility(View.GONE);
                                }
                            } else {
                                //课程无价格，不显示价格和标签
                                if ("1".equals(bean.getTrainingPlanConfig().getAudienceType())) {
                                    // With no sale strategy, both views end up hidden whichever
                                    // audienceType the course has.
                                    binding.priceText.setVisibility(View.GONE);
                                    binding.saleTag.setVisibility(View.GONE);
                                } else {
                                    binding.priceText.setVisibility(View.GONE);
                                    binding.saleTag.setVisibility(View.GONE);
                                }
                            }
                            //课程标签
                            String responseStr = PreferenceUtil.getString("courseCategory", "");
                            // Cleared before the lookup so a recycled row does not keep another
                            // course's category when the cache is empty, unparsable or has no
                            // match.
                            binding.categoryText.setText("");
                            if (!TextUtils.isEmpty(responseStr)) {
                                try {
                                    CourseCategoryDetailBean bean1 = new Gson().fromJson(responseStr, CourseCategoryDetailBean.class);
                                    List<CourseCategoryTypeBean> lists = bean1.getItemList();
                                    if (lists != null && lists.size() > 0) {
                                        for (CourseCategoryTypeBean item1 : lists) {
                                            // The first entry whose itemCode equals the course's
                                            // trainType sets the label. Only "zh" from getLang
                                            // picks the Chinese text; any other value picks
                                            // English.
                                            if (bean.getTrainingPlanConfig().getTrainType().equals(item1.getItemCode())) {
                                                if (PubilcUitls.getLang().equals("zh")) {
                                                    binding.categoryText.setText(item1.getItem().getZh_CN());
                                                } else {
                                                    binding.categoryText.setText(item1.getItem().getEn_US());
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    // Parse or lookup errors are logged and leave the cleared
                                    // label in place.
                                    Log.e("exception", e.toString());
                                }
                            }
                        }

                        // Cache reply: repeats onSuccess step for step, so both paths show the
                        // same result for the same course. A change to one needs the same change
                        // in the other.
                        @Override
                        public void onCacheSuccess(Response<ClassAndTrainBean> response) {
                            // Same stale-row check as in onSuccess, by reference on the root tag.
                            if (binding.getRoot().getTag() != item) {
                                return;
                            }
                            if (response == null || response.body() == null) {
                                return;
                            }
                            ClassAndTrainBean bean = response.body();
                            loadPicture(response.body().getTrainingPlanConfig().getPictureUrl(), binding.coverView);
                            binding.setBean(response.body());
                            // 显示价格或者标签
                            if (bean.getTrainingPlanConfig().getSaleStrategyList() != null
                                    && bean.getTrainingPlanConfig().getSaleStrategyList().size() > 0) {
                                // Same first-strategy rule: 1 price, 2 sale tag, anything else
                                // neither.
                                int type = bean.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType();
                                if (type == 1) {
                                    binding.priceText.setVisibility(View.VISIBLE);
                                    binding.saleTag.setVisibility(View.GONE);
                                    try {
                                        // "0.00" shows the free string; a missing or non-numeric
                                        // value blanks the price.
                                        double price = Double.parseDouble(bean.getTrainingPlanConfig().getShowPrice());
                                        if (price == 0.0) {
                                            binding.priceText.setText(R.string.free);
                                        } else {
                                            binding.priceText.setText("\u00a5" + bean.getTrainingPlanConfig().getShowPrice());
                                        }
                                    } catch (NumberFormatException | NullPointerException e) {
                                        binding.priceText.setText("");
                                    }
                                } else if (type == 2) {
                                    binding.priceText.setVisibility(View.GONE);
                                    binding.saleTag.setVisibility(View.VISIBLE);
                                } else {
                                    binding.priceText.setVisibility(View.GONE);
                                    binding.saleTag.setVisibility(View.GONE);
                                }
                            } else {
                                //课程无价格，不显示价格和标签
                                if ("1".equals(bean.getTrainingPlanConfig().getAudienceType())) {
                                    binding.priceText.setVisibility(View.GONE);
                                    binding.saleTag.setVisibility(View.GONE);
                                } else {
                                    binding.priceText.setVisibility(View.GONE);
                                    binding.saleTag.setVisibility(View.GONE);
                                }
                            }
                            //课程标签
                            String responseStr = PreferenceUtil.getString("courseCategory", "");
                            // Cleared first for the same recycled-row reason as in onSuccess.
                            binding.categoryText.setText("");
                            if (!TextUtils.isEmpty(responseStr)) {
                                try {
                                    CourseCategoryDetailBean bean1 = new Gson().fromJson(responseStr, CourseCategoryDetailBean.class);
                                    List<CourseCategoryTypeBean> lists = bean1.getItemList();
                                    if (lists != null && lists.size() > 0) {
                                        for (CourseCategoryTypeBean item1 : lists) {
                                            if (bean.getTrainingPlanConfig().getTrainType().equals(item1.getItemCode())) {
                                                if (PubilcUitls.getLang().equals("zh")) {
                                                    binding.categoryText.setText(item1.getItem().getZh_CN());
                                                } else {
                                                    binding.categoryText.setText(item1.getItem().getEn_US());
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
                    });
            // Progress is set at once from local data, before any course reply arrives.
            if (reportType == 2) {
                // The value is multiplied by 100 against a maximum of 100, so a progress of 0.5
                // shows as 50 of 100.
                binding.progressView.setProgressState((float) (item.getCourseProgress() * 100), 100F);
            } else {
                binding.progressView.setProgressState((float) (reportData.getCourseProgress() * 100), 100F);
            }

            // Applies the item's bindings now. Views changed later by the course callbacks update
            // on their own.
            binding.executePendingBindings();
        } else {
            // Without a report, the row's cover, price, tag and progress are reset so it does not
            // show a previously bound course.
            loadDefaultImage(binding.coverView);
            binding.priceText.setVisibility(View.GONE);
            binding.saleTag.setVisibility(View.GONE);
            binding.progressView.setProgressState(0F, 100F);
            binding.executePendingBindings();
        }
    }

    /**
     * Chooses a loader by the form of value, which is the fetched course's pictureUrl. An empty
     * value gets the default cover.
     */
    private void loadPicture(String value, ImageView view) {
        if (TextUtils.isEmpty(value)) {
            loadDefaultImage(view);
        }else{
            // A value starting with "http" is used whole as the URL, sent with the Referer header.
            if (value.startsWith("http")) {
                loadRemoteImage(view, value);
            } else {
                // Only the first pipe-separated segment matters. A value of pipes only, such as
                // "|", splits to an empty array and returns without loading, leaving the cover as
                // it was.
                String[] imageInfos = value.split("[|]");
                if (imageInfos == null || imageInfos.length <= 0) {
                    return;
                }
                // An empty first segment, or one ending in .jpg, .JPG, .png or .PNG, shows the
                // default cover with corners rounded by 20 pixels instead of being fetched.
                if (TextUtils.isEmpty(imageInfos[0]) || imageInfos[0].endsWith(".jpg") || imageInfos[0].endsWith(".JPG") ||
                        imageInfos[0].endsWith(".png") || imageInfos[0].endsWith(".PNG")) {
                    if (!((Activity)getContext()).isDestroyed()) {
                        Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                                .placeholder(R.mipmap.icon_default_course_pic)
                                .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(20)))
                                .into(view);
                    }
                    Log.e("nowurl1","111");
                } else {
                    // Segments starting with "picture" are paths on the file host; "picture/a"
                    // becomes the host URL followed by that path.
                    if (imageInfos[0].startsWith("picture")) {
                        String nextUrl_new = "https://files.learning.example/" + imageInfos[0];
                        loadRemoteImage(view, nextUrl_new);
                    } else {
                        // The cover's tag is captured before the link request; it is the item
                        // convert stored under home_hot_cover_iv.
                        final Object owner = view.getTag(R.id.home_hot_cover_iv);
                        // Cached 10 minutes under the whole value plus "V001". So "key|other" and
                        // "key" are separate entries even though both request the same link.
                        OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + imageInfos[0] + "/command/getLink")
                                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                                .cacheKey(value + "V001")
                                .cacheTime(10 * 60 * 1000)
                                .execute(new JsonCallback<String>(String.class) {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // Reference check: if the cover was retagged for another
                                        // item since the request, the link is dropped.
                                        if (view.getTag(R.id.home_hot_cover_iv) == owner) {
                                            loadPictureInto(view, response.body());
                                        }
                                    }

                                    @Override
                                    public void onCacheSuccess(Response<String> response) {
                                        // A link served from the cache passes the same ownership
                                        // check.
                                        if (view.getTag(R.id.home_hot_cover_iv) == owner) {
                                            loadPictureInto(view, response.body());
                                        }
                                    }
                                });
                    }
                }
            }
        }
    }


    /**
     * Loads a full URL with a Referer header through GlideUrl, center-cropped and not rounded.
     * Exceptions while building the request are logged, and the view is left unchanged.
     */
    private void loadRemoteImage(ImageView view,String picUrl){
        if (!((Activity)getContext()).isDestroyed()){
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://www.learning.example/");
                LazyHeaders headers = builder.build();
                GlideUrl url = new GlideUrl(picUrl,headers);
                Glide.with(getContext()).load(url)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop()))
                        .into(view);
            }catch (Exception e){
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Loads the link text returned by the file service, with no extra header, once the owner check
     * has passed.
     */
    private void loadPictureInto(ImageView view, String newUrl){
        if (!((Activity)getContext()).isDestroyed()){
            Glide.with(getContext()).load(newUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(view);
        }
    }

    /**
     * Default cover without rounding, used when no report could be parsed or the course has no
     * picture value.
     */
    private void loadDefaultImage(ImageView view) {

        if (!((Activity)getContext()).isDestroyed()) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(view);

        }
    }

    /**
     * Attaches the data binding that convert later reads back through getDataBinding.
     */
    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int position) {
        DataBindingUtil.bind(holder.itemView);
    }
}
