/*
 * Fills each exam row from a MyExamList: the item goes to the binding, a picture value is resolved
 * into an image, and the first score after sorting is formatted into text. Picture values are
 * routed by form. Empty or examinationPlan-prefixed values get the default image, http links load
 * directly, picture-prefixed paths load from the file host, and other keys are first turned into a
 * link by a cached file-service request. That link reaches the row asynchronously and is dropped
 * if the row has meanwhile been bound to another exam.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import app.databinding2.ExamItemBinding;

import app.net.callback.JsonCallback;

import androidx.databinding.DataBindingUtil;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.my.MyExamList;
import hw.code.learningcloud.pojo.my.Scores;

import java.util.Collections;
import java.util.List;

public class ExamListAdapter2
        extends BaseQuickAdapter<MyExamList, BaseDataBindingHolder> {

    public ExamListAdapter2() {
        super(R.layout.item_my_exam);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, MyExamList item) {
        if (item == null) {
            return;
        }
        ExamItemBinding binding = (ExamItemBinding) holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setExamItem(item);

        //考试-图片信息
        String pictureInfo = item.getExamPlan4SearchVO().getPicture();
        if (TextUtils.isEmpty(pictureInfo) || pictureInfo.startsWith("examinationPlan")) {
            loadDefaultImage(binding.iconView);
        } else if (pictureInfo.startsWith("http")) {
            loadRemoteImage(binding.iconView,pictureInfo);
        }else{
            // Only the first pipe-separated segment is used. A value of pipes only splits to an
            // empty array and gets the default image.
            String[] imageInfos = pictureInfo.split("[|]");
            if (imageInfos.length == 0 || TextUtils.isEmpty(imageInfos[0])) {
                loadDefaultImage(binding.iconView);
            }else {
                // The request below is cached for 10 minutes (10 * 60 * 1000 = 600000 ms) under
                // the whole picture value plus "V001". IF_NONE_CACHE_REQUEST serves a stored link
                // when one exists and only otherwise asks the file service.
                if (imageInfos[0].startsWith("picture")) {
                    //picture图片，用公共链接加载
                    loadRemoteImage(binding.iconView, "https://files.learning.example/" + imageInfos[0]);
                } else {
                    //不是完整地址，加上api请求
                    OkGo.<String>get("https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + imageInfos[0] + "/command/getLink")
                            .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                            .cacheKey(pictureInfo + "V001")
                            .cacheTime(10 * 60 * 1000)
                            .execute(new JsonCallback<String>(String.class) {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // mExamItem is the item last passed to setExamItem. If this
                                    // recycled row now shows another exam, the late link is
                                    // ignored so it cannot overwrite that exam's image.
                                    if (binding.mExamItem != item) {
                                        return;
                                    }
                                    // The response body is used as the image URL, with no Referer
                                    // header and no rounding.
                                    String url = response.body();
                                    loadNetworkImage(binding.iconView, url);
                                }

                                @Override
                                public void onCacheSuccess(Response<String> response) {
                                    // A reply served from the cache gets the same stale-row check.
                                    if (binding.mExamItem != item) {
                                        return;
                                    }
                                    String url = response.body();
                                    loadNetworkImage(binding.iconView, url);
                                }
                            });
                }
            }
        }

        //考试得分
        List<Scores> list = item.getScores();
        if (list != null && list.size() > 0) {
            // Collections.sort reorders the item's own list by the natural order of Scores, and
            // the first element after sorting is the one shown.
            Collections.sort(list);
            binding.dateText.setText(String.format(getContext().getString(R.string.ExamScore),list.get(0).getScore() + ""));
        } else {
            // Cleared so a recycled row does not keep the previous exam's score.
            binding.dateText.setText("");
        }

        //考试时长
        binding.titleText.setText(String.format(getContext().getString(R.string.ExamDurationTime),
                item.getExamPlan4SearchVO().getScenelist().get(0).getDurationTime()));

        // Applies the bindings now so the row is complete before it is drawn. A file-service link
        // requested above may still arrive later.
        binding.executePendingBindings();
    }

    /**
     * Default cover with the pic_holder placeholder and corners rounded by 10 pixels. It is
     * skipped once the Activity is destroyed, since Glide.with refuses a destroyed Activity.
     */
    private void loadDefaultImage(ImageView view) {
        if (!((Activity)getContext()).isDestroyed()) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10)))
                    .into(view);
        }
    }

    /**
     * Loads a link returned by the file service, center-cropped, without rounding or extra
     * headers.
     */
    private void loadNetworkImage(ImageView view,String url) {
        if (!((Activity)getContext()).isDestroyed()) {
            Glide.with(getContext()).load(url)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions().transform(new CenterCrop()))
                    .into(view);
        }
    }

    /**
     * Loads a full URL with a Referer header attached through GlideUrl, center-cropped. Any
     * exception while building the request is logged and the view is left as it was.
     */
    private void loadRemoteImage(ImageView view,String picValue){
        if (!((Activity)getContext()).isDestroyed()){
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://www.learning.example/");
                LazyHeaders headers = builder.build();
                GlideUrl url = new GlideUrl(picValue,headers);
                Glide.with(getContext()).load(url)
                        .placeholder(R.drawable.pic_holder)
                        .apply(new RequestOptions().transform(new CenterCrop()))
                        .into(view);
            }catch (Exception e){
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Attaches the data binding that convert reads back through getDataBinding.
     */
    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int position) {
        DataBindingUtil.bind(holder.itemView);
    }
}
