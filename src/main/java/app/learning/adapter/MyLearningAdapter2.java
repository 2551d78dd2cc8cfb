/*
 * Binds a learning-record row through CourseItemBinding. The mode passed to the constructor picks
 * which JSON field of MylearningList is parsed into LearnReportData, and where progress is read
 * from. For each parsed record, the training plan is fetched by course id through OkGo, using the
 * same cache key and ten-minute lifetime as LearningClassAdapter. The network or cache callback
 * then fills the cover, the bound bean, the price area and the localized type label. Progress is
 * set right after the request starts, not in a callback. The row view is tagged with its item so
 * that a callback for a rebound row does nothing.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import app.databinding2.CourseItemBinding;
import app.net.callback.JsonCallback;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.LearnReportData;
import hw.code.learningcloud.pojo.my.MylearningList;

import java.util.List;
import androidx.databinding.DataBindingUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class MyLearningAdapter2 extends BaseQuickAdapter<MylearningList,BaseDataBindingHolder> {
    /**
     * 2 selects the satisfaction report data and the item's own progress. Any other value selects
     * the learning report data and the report's progress.
     */
    public int mode;

    public MyLearningAdapter2(int type) {
        super(R.layout.item_mylearning2);
        this.mode = type;
    }
    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int position) {
        // Binds each new row view so that a data binding is attached. convert fetches it as a
        // CourseItemBinding and skips the row when none is found.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, MylearningList item) {
        // A null item binds nothing, and the row keeps its previous content.
        if(item == null){
            return;
        }
        CourseItemBinding binding = (CourseItemBinding) holder.getDataBinding();
        if(binding != null){
            // The callbacks compare this tag by identity, so they drop results for a row that
            // scrolling has rebound to another item.
            holder.itemView.setTag(item);
            LearnReportData data = null;
            try {
                // Malformed JSON is logged and leaves data null. Gson also returns null for a null
                // string, so a record without the chosen field gets no request and no progress
                // update.
                if (mode==2) {
                    Gson gson = new Gson();
                    data = gson.fromJson(item.getClassSatisfactoryReportData(), LearnReportData.class);
                } else {
                    Gson gson = new Gson();
                    data = gson.fromJson(item.getLearnReportData(), LearnReportData.class);
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            // Without parsed data nothing else in the row changes. Otherwise IF_NONE_CACHE_REQUEST
            // serves an unexpired cached plan through onCacheSuccess, and goes to the network only
            // when none exists. The key is the course id plus a fixed suffix, and the lifetime is
            // 10 * 60 * 1000 = 600000 ms.
            if(data!=null){
                //获取课程详情
                OkGo.<ClassAndTrainBean>get("https://api.courses.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + data.getCourseId())
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheKey(data.getCourseId()+"V001")
                        .cacheTime(10 * 60 * 1000)
                        .execute(new JsonCallback<ClassAndTrainBean>(ClassAndTrainBean.class) {
                            @Override
                            public void onSuccess(Response<ClassAndTrainBean> response) {
                                // A null response or body, or a row now showing another record,
                                // leaves the row exactly as it was.
                                if (response == null || response.body() == null || holder.itemView.getTag() != item) {
                                    return;
                                }
                                ClassAndTrainBean classAndTrainBean = response.body();
                                // The plan's picture URL is loaded through loadCoverFromPath, and
                                // an empty URL shows the default cover.
                                loadCover(MyLearningAdapter2.this,response.body().getTrainingPlanConfig().getPictureUrl(),binding.coverIv);
                                // Hands the whole plan to the layout's bean variable. Any other
                                // plan fields on the row are shown through the layout's binding
                                // expressions.
                                binding.setBean(response.body());
                                //价格显示
                                if(classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList()!= null && classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList().size()>0){
                                    int strategyType = classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType();
                                    if(strategyType==1){
                                        binding.priceTv.setVisibility(View.VISIBLE);
                                        binding.strategyTagView.setVisibility(View.GONE);
                                        // Any value equal to zero, such as "0" or "0.00", shows the
                                        // free text. Other values get the ¥ sign in front, so
                                        // "99.00" becomes "¥99.00". A missing or non-numeric
                                        // showPrice leaves the price blank.
                                        try {
                                            if(Double.valueOf(Double.parseDouble(classAndTrainBean.getTrainingPlanConfig().getShowPrice()))==0){
                                                binding.priceTv.setText(R.string.free);
                                            }else{
                                                binding.priceTv.setText("\u00A5"+classAndTrainBean.getTrainingPlanConfig().getShowPrice());
                                            }
                                        } catch (NumberFormatException | NullPointerException e) {
                                            binding.priceTv.setText("");
                                        }
                                    }else if(strategyType==2){
                                        binding.priceTv.setVisibility(View.GONE);
                                        binding.strategyTagView.setVisibility(View.VISIBLE);
                                    }else{
                                        binding.priceTv.setVisibility(View.GONE);
                                        binding.strategyTagView.setVisibility(View.GONE);
                                    }
                                }else{
                                    // With no sale strategy, both views are hidden. An
                                    // audienceType of "1" and every other value end the same way.
                                    if("1".equals(classAndTrainBean.getTrainingPlanConfig().getAudienceType())){
                                        binding.priceTv.setVisibility(View.GONE);
                                        binding.strategyTagView.setVisibility(View.GONE);
                                    }else{
                                        binding.priceTv.setVisibility(View.GONE);
                                        binding.strategyTagView.setVisibility(View.GONE);
                                    }
                                }

                                // The category list is read from preferences and parsed again for
                                // each response.
                                String courseCategory = PreferenceUtil.getString("courseCategory", "");
                                // Cleared before the lookup, so a rebound row does not keep the
                                // previous course's label when the list is empty, nothing matches,
                                // or the lookup throws.
                                binding.courseTypeTv.setText("");
                                if (!TextUtils.isEmpty(courseCategory)) {
                                    try {
                                        Gson gson = new Gson();
                                        //将json数据变为CourseCategoryDetailBean的对象
                                        CourseCategoryDetailBean detailBean = gson.fromJson(courseCategory, CourseCategoryDetailBean.class);
                                        List<CourseCategoryTypeBean> courseCategoryTypeBeanList = detailBean.getItemList();
                                        if (courseCategoryTypeBeanList != null && courseCategoryTypeBeanList.size() > 0) {
                                            for (CourseCategoryTypeBean courseCategoryTypeBean : courseCategoryTypeBeanList) {
                                                // The first category whose itemCode equals the
                                                // plan's trainType wins. A null trainType throws and
                                                // is caught below, leaving the label empty.
                                                if (classAndTrainBean.getTrainingPlanConfig().getTrainType().equals(courseCategoryTypeBean.getItemCode())) {
                                                    // The Chinese name is used when getLang returns zh,
                                                    // and the English name for every other language.
                                                    if (PubilcUitls.getLang().equals("zh")) {
                                                        binding.courseTypeTv.setText(courseCategoryTypeBean.getItem().getZh_CN());
                                                    } else {
                                                        binding.courseTypeTv.setText(courseCategoryTypeBean.getItem().getEn_US());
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

                            // Mirrors onSuccess line for line for a plan served from cache,
                            // including the pricing and category rules. Keep the two in step when
                            // changing either.
                            @Override
                            public void onCacheSuccess(Response<ClassAndTrainBean> response) {
                                //从缓存中获取
                                if (response == null || response.body() == null || holder.itemView.getTag() != item) {
                                    return;
                                }
                                ClassAndTrainBean classAndTrainBean = response.body();
                                loadCover(MyLearningAdapter2.this,response.body().getTrainingPlanConfig().getPictureUrl(),binding.coverIv);
                                binding.setBean(response.body());
                                //价格处理
                                if(classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList()!= null && classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList().size()>0){
                                    int strategyType = classAndTrainBean.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType();
                                    if(strategyType==1){
                                        binding.priceTv.setVisibility(View.VISIBLE);
                                        binding.strategyTagView.setVisibility(View.GONE);
                                        try {
                                            // Double.valueOf is unboxed for the comparison with 0,
                                            // so both "0" and "-0" count as free.
                                            if(Double.valueOf(Double.parseDouble(classAndTrainBean.getTrainingPlanConfig().getShowPrice()))==0){
                                                binding.priceTv.setText(R.string.free);
                                            }else{
                                                binding.priceTv.setText("\u00A5"+classAndTrainBean.getTrainingPlanConfig().getShowPrice());
                                            }
                                        } catch (NumberFormatException | NullPointerException e) {
                                            binding.priceTv.setText("");
                                        }
                                    }else if(strategyType==2){
                                        binding.priceTv.setVisibility(View.GONE);
                                        binding.strategyTagView.setVisibility(View.VISIBLE);
                                    }else{
                                        binding.priceTv.setVisibility(View.GONE);
                                        binding.strategyTagView.setVisibility(View.GONE);
                                    }
                                }else{
                                    if("1".equals(classAndTrainBean.getTrainingPlanConfig().getAudienceType())){
                                        binding.priceTv.setVisibility(View.GONE);
                                        binding.strategyTagView.setVisibility(View.GONE);
                                    }else{
                                        binding.priceTv.setVisibility(View.GONE);
                                        binding.strategyTagView.setVisibility(View.GONE);
                                    }
                                }

                                String courseCategory = PreferenceUtil.getString("courseCategory", "");
                                binding.courseTypeTv.setText("");
                                if (!TextUtils.isEmpty(courseCategory)) {
                                    try {
                                        Gson gson = new Gson();
                                        //将json数据变为CourseCategoryDetailBean的对象
                                        CourseCategoryDetailBean detailBean = gson.fromJson(courseCategory, CourseCategoryDetailBean.class);
                                        List<CourseCategoryTypeBean> courseCategoryTypeBeanList = detailBean.getItemList();
                                        if (courseCategoryTypeBeanList != null && courseCategoryTypeBeanList.size() > 0) {
                                            for (CourseCategoryTypeBean courseCategoryTypeBean : courseCategoryTypeBeanList) {
                                                if (classAndTrainBean.getTrainingPlanConfig().getTrainType().equals(courseCategoryTypeBean.getItemCode())) {
                                                    if (PubilcUitls.getLang().equals("zh")) {
                                                        binding.courseTypeTv.setText(courseCategoryTypeBean.getItem().getZh_CN());
                                                    } else {
                                                        binding.courseTypeTv.setText(courseCategoryTypeBean.getItem().getEn_US());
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
                // Mode 2 reads the item's own courseProgress, and other modes read the parsed
                // report's. The value is multiplied by 100 and truncated, so 0.756 becomes 75.
                if(mode==2){
                    binding.progressBar.setProgress((int)(item.getCourseProgress()*100));
                }else{
                    binding.progressBar.setProgress((int)(data.getCourseProgress()*100));
                }
                // Applies pending binding changes now rather than on the next frame, so the row is
                // drawn with its new progress at once.
                binding.executePendingBindings();
            }
        }
    }

    /**
     * An empty path loads the default picture with 20-pixel corners. Otherwise the part before the
     * first '|' is appended to the static image host, so 'abc|1.jpg' loads the host plus 'abc'.
     */
    public final void loadCoverFromPath(String imgPaths, ImageView imageView) {
        if (TextUtils.isEmpty(imgPaths)) {
            // Glide.with throws for a destroyed activity, so loading is skipped then. The context
            // must be an Activity for the cast to succeed.
            boolean isDestroyed = ((Activity) getContext()).isDestroyed();
            if (!isDestroyed){
                Glide.with(getContext())
                        .load(R.mipmap.icon_default_course_pic)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                        .into(imageView);
            }
            return;
        }
        // The pipe sits in a regex character class so that split treats it literally.
        String[] split = imgPaths.split("[|]");
        // A value made only of pipes, such as '||', splits to an empty array because trailing
        // empty strings are dropped. It then falls back to the default picture.
        if (split.length>0) {
            String path = "https://static.courses.example/"+split[0];
            loadRemoteImage(imageView,path);
        }else{
            boolean isDestroyed = ((Activity) getContext()).isDestroyed();
            if (!isDestroyed){
                Glide.with(getContext())
                        .load(R.mipmap.icon_default_course_pic)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                        .into(imageView);
            }
        }

    }

    /**
     * Static entry point that the anonymous callbacks use to reach the instance loader through
     * MyLearningAdapter2.this.
     */
    public static void loadCover(MyLearningAdapter2 adapter,String cover,ImageView coverIv){
        adapter.loadCoverFromPath(cover,coverIv);
    }
    /**
     * Adds a fixed Referer header through GlideUrl and uses the default picture as placeholder.
     * The image is center-cropped and given 10-pixel corners. Loading is skipped once the activity
     * is destroyed, and any exception is logged.
     */
    public final void loadRemoteImage(ImageView imageView, String path) {
        boolean isDestroyed = ((Activity) getContext()).isDestroyed();
        if (!isDestroyed){
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer","https://www.courses.example/");
                LazyHeaders headers = builder.build();
                GlideUrl url = new GlideUrl(path,headers);
                Glide.with(getContext())
                        .load(url)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
