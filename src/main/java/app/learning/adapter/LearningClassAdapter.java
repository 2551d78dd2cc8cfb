/*
 * Binds one list row that shows either a class item or a learning record, both carried in a
 * LearnningAndClassBean. A class item is filled at once from its ClassInfoVO. A learning record
 * has its report JSON parsed first. Its training plan is then fetched by course id through OkGo
 * and cached for ten minutes, and the cover, name, date range and localized type label are filled
 * in the network or cache callback. Each row view is tagged with its bean so that a late callback
 * can tell whether the row still shows that bean. Covers go through loadCoverFromPath, which picks
 * default, direct, demo or static-host loading from the shape of the path.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import app.net.callback.JsonCallback;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.LearnningAndClassBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.home.ClassItemBean;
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

/**
 * Every row uses the item_daikaishi layout. Its views are looked up by id on each bind rather than
 * through a generated binding class.
 */
public class LearningClassAdapter extends BaseQuickAdapter<LearnningAndClassBean, BaseDataBindingHolder> {

    public LearningClassAdapter() {
        super(R.layout.item_daikaishi);
    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int position) {
        // Attaches a data binding to each new row view. convert itself still reaches the views by
        // id through the holder.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, LearnningAndClassBean bean) {
        ClassItemBean classItemBean = bean.getClassItemBean();
        MylearningList mylearningList = bean.getMylearningList();
        // The tag records which bean the row shows now. Both callbacks compare it by identity with
        // the bean captured here, and drop their result when scrolling has since rebound the view
        // to another bean.
        holder.itemView.setTag(bean);
        if(classItemBean != null){
            // Any exception while filling a class row, such as a null ClassInfoVO, is logged. The
            // views not yet set keep whatever they held before.
            try {
                ImageView coverImageView = (ImageView) holder.findView(R.id.home_hot_cover_iv);
                //赋值
                loadCoverFromPath(classItemBean.getClassInfoVO().getCoverMap(), coverImageView);
                holder.setText(R.id.home_hot_name_tv, "" + classItemBean.getClassInfoVO().getClassName());
                String startTime = TimeUtils.getTimeStringNotToLoc3(classItemBean.getClassInfoVO().getTrainStartTime());
                String endTime = TimeUtils.getTimeStringNotToLoc3(classItemBean.getClassInfoVO().getTrainEndTime());
                // In both formatted times, '-' and '/' become '.', and the two are joined by '-'.
                // So yyyy-MM-dd and yyyy/MM/dd both end up as yyyy.MM.dd-yyyy.MM.dd.
                holder.setText(R.id.tv_start_end_time, startTime.replace("-",".").replace("/",".") + "-" + endTime.replace("-",".").replace("/","."));
                TextView typeNameTV = (TextView) holder.findView(R.id.tv_course_type);
                // Class items get a fixed label. Learning records instead get theirs from the
                // course category list once the plan arrives.
                typeNameTV.setText("班级");
            }catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }else{
            ((TextView) holder.findView(R.id.tv_course_type)).setText("");
            // The type label was cleared just above so that a row reused from a class item does
            // not keep the class label while the request is pending. It is refilled only if a
            // category matches.
            LearnReportData data = null;
            try {

                Gson gson = new Gson();
                // Gson returns null for a null report string. A null mylearningList throws here
                // and, like malformed JSON, is caught and logged. In each of these cases data
                // stays null, no request is made, and the cover, name and date are left untouched.
                data = gson.fromJson(mylearningList.getClassSatisfactoryReportData(), LearnReportData.class);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
            // reportData below copies data into an effectively final local, because data is
            // reassigned inside the try and so cannot be captured by the anonymous callbacks.
            if(data!=null){
                //获取课程详情
                LearnReportData reportData = data;
                // The URL, cache mode and cache key format match MyLearningAdapter2, so the two
                // lists reuse each other's cached plans. IF_NONE_CACHE_REQUEST answers through
                // onCacheSuccess when an unexpired cached copy exists, and only otherwise goes to
                // the network. The lifetime is 10 * 60 * 1000 = 600000 ms, ten minutes.
                OkGo.<ClassAndTrainBean>get("https://api.courses.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/" + data.getCourseId())
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheKey(data.getCourseId()+"V001")
                        .cacheTime(10 * 60 * 1000)
                        .execute(new JsonCallback<ClassAndTrainBean>(ClassAndTrainBean.class) {
                            @Override
                            public void onSuccess(Response<ClassAndTrainBean> response) {
                                // If the row has been rebound to another bean, this response
                                // belongs to a row no longer on screen here, so it is ignored.
                                if (holder.itemView.getTag() != bean) {
                                    return;
                                }
                                if (response == null || response.body() == null) {
                                    return;
                                }
                                ClassAndTrainBean classAndTrainBean = response.body();
                                // With a plan config, the plan's picture URL goes through
                                // loadCoverFromPath. Without one, the empty path makes it load the
                                // default cover.
                                if ( response != null  && classAndTrainBean!= null && classAndTrainBean.getTrainingPlanConfig() != null) {
                                    loadCover(LearningClassAdapter.this, response.body().getTrainingPlanConfig().getPictureUrl(), (ImageView) holder.findView(R.id.home_hot_cover_iv));
                                }else{
                                    loadCover(LearningClassAdapter.this, "", (ImageView) holder.findView(R.id.home_hot_cover_iv));
                                }
                                // The name comes from the parsed report, not from the fetched
                                // plan.
                                holder.setText(R.id.home_hot_name_tv, "" + reportData.getCourseName());
                                if (classAndTrainBean != null && classAndTrainBean.getTrainingPlanConfig() != null
                                        && classAndTrainBean.getTrainingPlanConfig().getTrainStartTime()!=null
                                        && classAndTrainBean.getTrainingPlanConfig().getTrainEndTime()!=null){
                                    // Only the part before the first space is kept. After the
                                    // replacements, a time such as yyyy-MM-dd HH:mm:ss becomes
                                    // yyyy.MM.dd. A string with no space is used whole.
                                    String classStartTime = classAndTrainBean.getTrainingPlanConfig().getTrainStartTime().split(" ")[0];
                                    String classEndTime = classAndTrainBean.getTrainingPlanConfig().getTrainEndTime().split(" ")[0];
                                    classStartTime = classStartTime.replace("-",".").replace("/",".");
                                    classEndTime = classEndTime.replace("-",".").replace("/",".");
                                    holder.setText(R.id.tv_start_end_time, classStartTime+"-"+classEndTime);

                                }else{
                                    // A missing plan config, or a missing start or end time, shows
                                    // a lone '-' as the range.
                                    holder.setText(R.id.tv_start_end_time,  "-" );
                                }
                                // The category list is a JSON string in preferences and is parsed
                                // again for every response. When it is absent or empty, the type
                                // label stays cleared.
                                String courseCategory = PreferenceUtil.getString("courseCategory", "");
                                if (!TextUtils.isEmpty(courseCategory)) {
                                    try {
                                        Gson gson = new Gson();
                                        //将json数据变为CourseCategoryDetailBean的对象
                                        CourseCategoryDetailBean detailBean = gson.fromJson(courseCategory, CourseCategoryDetailBean.class);
                                        List<CourseCategoryTypeBean> courseCategoryTypeBeanList = detailBean.getItemList();
                                        if (courseCategoryTypeBeanList != null && courseCategoryTypeBeanList.size() > 0) {
                                            for (CourseCategoryTypeBean courseCategoryTypeBean : courseCategoryTypeBeanList) {
                                                // The first category whose itemCode equals the
                                                // plan's trainType supplies the label, and the loop
                                                // stops there. A null plan config or trainType
                                                // throws, is caught below, and leaves the label
                                                // empty.
                                                if (classAndTrainBean.getTrainingPlanConfig().getTrainType().equals(courseCategoryTypeBean.getItemCode())) {
                                                    // The Chinese name is used when getLang returns zh,
                                                    // and the English name for any other language.
                                                    if (PubilcUitls.getLang().equals("zh")) {
                                                        TextView typeNameTV = (TextView) holder.findView(R.id.tv_course_type);
                                                        typeNameTV.setText(courseCategoryTypeBean.getItem().getZh_CN());
                                                    } else {
                                                        TextView typeNameTV = (TextView) holder.findView(R.id.tv_course_type);
                                                        typeNameTV.setText(courseCategoryTypeBean.getItem().getEn_US());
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

                            // Runs when the plan is served from cache. Its body repeats onSuccess
                            // step for step, so any change to one callback must be made in the
                            // other as well.
                            @Override
                            public void onCacheSuccess(Response<ClassAndTrainBean> response) {
                                //从缓存中获取
                                    if (holder.itemView.getTag() != bean) {
                                        return;
                                    }
                                    if (response == null || response.body() == null) {
                                        return;
                                    }
                                    ClassAndTrainBean classAndTrainBean = response.body();
                                    if ( response != null  && classAndTrainBean!= null && classAndTrainBean.getTrainingPlanConfig() != null) {
                                        loadCover(LearningClassAdapter.this, response.body().getTrainingPlanConfig().getPictureUrl(), (ImageView) holder.findView(R.id.home_hot_cover_iv));
                                    }else{
                                        loadCover(LearningClassAdapter.this, "", (ImageView) holder.findView(R.id.home_hot_cover_iv));
                                    }
                                    holder.setText(R.id.home_hot_name_tv, "" + reportData.getCourseName());
                                    if (classAndTrainBean != null && classAndTrainBean.getTrainingPlanConfig() != null
                                            && classAndTrainBean.getTrainingPlanConfig().getTrainStartTime()!=null
                                            && classAndTrainBean.getTrainingPlanConfig().getTrainEndTime()!=null){
                                        String classStartTime = classAndTrainBean.getTrainingPlanConfig().getTrainStartTime().split(" ")[0];
                                        String classEndTime = classAndTrainBean.getTrainingPlanConfig().getTrainEndTime().split(" ")[0];
                                        classStartTime = classStartTime.replace("-",".").replace("/",".");
                                        classEndTime = classEndTime.replace("-",".").replace("/",".");
                                        holder.setText(R.id.tv_start_end_time, classStartTime+"-"+classEndTime);

                                    }else{
                                        holder.setText(R.id.tv_start_end_time,  "-" );
                                    }
                                    String courseCategory = PreferenceUtil.getString("courseCategory", "");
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
                                                            TextView typeNameTV = (TextView) holder.findView(R.id.tv_course_type);
                                                            typeNameTV.setText(courseCategoryTypeBean.getItem().getZh_CN());
                                                        } else {
                                                            TextView typeNameTV = (TextView) holder.findView(R.id.tv_course_type);
                                                            typeNameTV.setText(courseCategoryTypeBean.getItem().getEn_US());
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
            }
        }
    }
    /**
     * Static entry point that lets the anonymous callbacks reach the instance loader through
     * LearningClassAdapter.this.
     */
    public static void loadCover(LearningClassAdapter adapter,String cover,ImageView coverIv){
        adapter.loadCoverFromPath(cover,coverIv);
    }
    /**
     * Chooses how to load by testing the path in this order: empty, starts with http, contains
     * .png, or else a '|'-separated value whose first segment is a path on the static image host.
     */
    public final void loadCoverFromPath(String imgPaths, ImageView imageView) {
        // A null or empty path loads the bundled default cover.
        if (TextUtils.isEmpty(imgPaths)) {
            loadDefaultCover(imageView);
            return;
        }


        // A path starting with http is loaded as given, with the Referer header added by
        // loadRemoteImage.
        if (imgPaths.startsWith("http")) {
            loadRemoteImage(imageView, imgPaths);
            return;
        }
        // Any other path containing .png is replaced by one fixed demo image. That image is loaded
        // directly, without the Referer header and without the destroyed-activity check.
        if (imgPaths.contains(".png")) {
            //加载demo图
            String path = "https://www.courses.example/img/course1.c7deb4df.png";
            Glide.with(getContext())
                    .load(path)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
            return;
        }
        //类似 picture0bf2d9d2-30f6-40d3-952d-8a3b4419f4d3|1.jpg
        String[] split = imgPaths.split("[|]");
        // split takes a regex, so the pipe is wrapped in a character class to mean a literal '|'.
        // For example, 'abc|1.jpg' gives ['abc', '1.jpg'] and loads the host plus 'abc'. A value
        // made only of pipes, such as '||', gives an empty array because trailing empty strings
        // are dropped, and nothing is loaded.
        if (split != null && split.length > 0) {
            // Segments starting with picture and all other segments get the same static-host
            // prefix.
            if (split[0].startsWith("picture")) {
                String path = "https://static.courses.example/" + split[0];
                loadRemoteImage(imageView, path);
                return;
            }
            String path = "https://static.courses.example/" + split[0];
            loadRemoteImage(imageView, path);
        }
    }
    /**
     * The adapter's context must be an Activity, because the cast happens before the try. Loading
     * is skipped once that activity is destroyed, since Glide.with throws for a destroyed
     * activity. The GlideUrl carries a fixed Referer header. The image is center-cropped first and
     * then given 10-pixel corners, and any exception is logged.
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
                        .placeholder(R.drawable.pic_holder)
                        .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(10)))
                        .into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
    /**
     * Loads the bundled default picture, center-cropped with no rounded corners, and only while
     * the activity is still alive.
     */
    public final void loadDefaultCover(ImageView imageView) {
        boolean isDestroyed = ((Activity) getContext()).isDestroyed();
        if (!isDestroyed){
            Glide.with(getContext())
                    .load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(imageView);
        }
    }
}
