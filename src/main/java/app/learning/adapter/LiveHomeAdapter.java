/*
 * Binds live training plan cards, each sized to half the screen width minus a margin. Each bind
 * sets the item on its data binding, then fetches the plan's details through a cached request. It
 * stores the details on the item and sets the title in the app language. The cover comes from the
 * item's picture list: a path starting with "picture" loads from the public host with a Referer,
 * and anything else is first turned into a link by the file service. Async callbacks write to the
 * card only while the binding still holds the same item.
 */
package app.learning.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;

import app.net.callback.JsonCallback;
import app.databinding2.HomeLiveItemBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;
import hw.code.learningcloud.pojo.TrainPlanData;
import com.lzy.okgo.model.Response;

/**
 * 描述:   直播列表的adapter
 */
public class LiveHomeAdapter extends BaseQuickAdapter<ClassAndTrainBean, BaseDataBindingHolder> {

    public LiveHomeAdapter() {
        super(R.layout.item_home_live);
    }

    @Override
    protected void convert(final BaseDataBindingHolder holder, final ClassAndTrainBean item) {
        if (item == null) return;
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        int margin = PubilcUitls.dip2px(getContext(), 22f);
        // With a 1080 px screen and a margin that converts to 66 px, a card is 540 − 66 = 474 px
        // wide.
        params.width = (ScreenUtils.getScreenWidth(getContext()) / 2) - margin;
        holder.itemView.setLayoutParams(params);
        HomeLiveItemBinding binding = (HomeLiveItemBinding) holder.getDataBinding();
        // Without a binding nothing else is set, including the title and cover requests.
        if (binding == null) return;
        binding.setItem(item);
        //网络加载 并设置
        OkGo.<TrainPlanData>get("https://api.learning-portal.example/api_gateway/tms/tms_msa/v0.1/trainingplan")
                .params("pageSize", 1)
                .params("curPage", 1)
                .params("activityType", 2)
                .params("trainPlanId", item.getTrainingPlanConfig().getId())
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheKey(item.getTrainingPlanConfig().getId() + "V001")
                .cacheTime(300000L)
                .execute(new JsonCallback<TrainPlanData>(TrainPlanData.class) {
                    @Override
                    public void onSuccess(Response<TrainPlanData> response) {
                        if (response.body() != null && response.body().getList() != null && response.body().getList().size() > 0) {
                            // The first plan is stored on the item before the identity check, so
                            // the details stay with the data even when the view has moved on.
                            item.setLiveDetailList(response.body().getList().get(0));
                            // A recycled holder can be rebound to another item before the response
                            // arrives. Comparing the bound item by reference keeps this title off
                            // a card that now shows something else.
                            if (binding.mClassData != item) return;
                            String lang = PubilcUitls.getLang();
                            // Language "zh" uses the Chinese name; every other language uses the
                            // English one.
                            if (lang.equals("zh")) {
                                binding.titleView.setText(response.body().getList().get(0).getNameCn());
                            } else {
                                binding.titleView.setText(response.body().getList().get(0).getNameEn());
                            }


                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<TrainPlanData> response) {
                        // Same handling as onSuccess, for an answer served from the cache.
                        if (response.body() != null && response.body().getList() != null && response.body().getList().size() > 0) {
                            item.setLiveDetailList(response.body().getList().get(0));
                            if (binding.mClassData != item) return;
                            String lang = PubilcUitls.getLang();
                            if (lang.equals("zh")) {
                                binding.titleView.setText(response.body().getList().get(0).getNameCn());
                            } else {
                                binding.titleView.setText(response.body().getList().get(0).getNameEn());
                            }

                        }
                    }
                });

        // An empty picture URL means the bundled default cover is used.
        if (TextUtils.isEmpty(item.getTrainingPlanConfig().getPictureUrl())) {
            if (!((Activity) getContext()).isDestroyed()) {
                Glide.with(getContext())
                        .load(R.mipmap.icon_default_course_pic)
                        .placeholder(R.drawable.pic_holder)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop(), new RoundedCorners(10)))
                        .into(binding.coverView);
            }

        } else {
            // The list is separated by "|", written as a character class because a bare | is regex
            // alternation. Only the first entry is used, so "a|b" yields "a".
            String[] urls = item.getTrainingPlanConfig().getPictureUrl().split("[|]");
            if (urls[0].startsWith("picture")) {
                String imgUrl = "https://public-cn.learning-portal.example/" + urls[0];
                loadImageWithReferer(binding.coverView, imgUrl);

            } else {
                // Any other first entry is treated as a file id. The file service returns the
                // image link as the response body, cached for 600000 ms (ten minutes) under the
                // whole picture string plus "V001".
                OkGo.<String>get("https://api.learning-portal.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + urls[0] + "/command/getLink")

                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheKey(item.getTrainingPlanConfig().getPictureUrl() + "V001")
                        .cacheTime(600000L)

                        .execute(new JsonCallback<String>(String.class) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Skips the load if the holder now shows another item.
                                if (binding.mClassData != item) return;
                                loadImage(binding.coverView, response.body());

                            }

                            @Override
                            public void onCacheSuccess(Response<String> response) {
                                if (binding.mClassData != item) return;
                                loadImage(binding.coverView, response.body());

                            }
                        });

            }
        }
        // Applies the pending setItem binding now instead of on the next frame.
        binding.executePendingBindings();

    }

    /**
     * Loads a resolved image link, center-cropped, with no header and no rounded corners. The load
     * is skipped once the Activity is destroyed.
     */
    private void loadImage(ImageView imageView, String path) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext())
                    .load(path)
                    .placeholder(R.drawable.pic_holder)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop()))
                    .into(imageView);
        }
    }

    /**
     * Loads a public-host path with a Referer header, center-cropped. Exceptions from building the
     * request are logged, and a destroyed Activity skips the load.
     */
    private void loadImageWithReferer(ImageView imageView, String path) {
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://cn.learning-portal.example/");
                LazyHeaders headers = builder.build();
                GlideUrl glideUrl = new GlideUrl(path, headers);
                Glide.with(getContext())
                        .load(glideUrl)
                        .placeholder(R.drawable.pic_holder)
                        .apply(new RequestOptions()
                                .transform(new CenterCrop()))
                        .into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }

        }
    }
}
