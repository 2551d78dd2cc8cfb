/*
 * Binds training-plan cards through a generated data binding. Each bind sets the plan on the
 * binding, hides two text views and fills the type label from preferences. It then loads the first
 * pipe-separated picture path from a public host, or falls back to the bundled default. Tapping
 * the card's linearLayout opens VideoPlayActivity with the plan id. convert finishes with
 * executePendingBindings, so the bound values are applied before the row is drawn.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.google.gson.Gson;

import app.databinding2.ItemCateCourselist2Binding;
import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.TrainingPlanConfig;

import java.util.List;

/**
 * Training plan cards built on ItemCateCourselist2Binding. The type label comes from the category JSON
 * stored in preferences.
 */
public class TrainingPlanAdapter extends BaseQuickAdapter<TrainingPlanConfig, BaseDataBindingHolder> {
    public TrainingPlanAdapter() {
        super(R.layout.item_cate_courselist2);
    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        // The binding is created when the holder is made. convert relies on this, because
        // getDataBinding returns null for a view that was never bound.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, TrainingPlanConfig itemData) {
        // A null item returns early, leaving the recycled row unchanged.
        if (itemData == null) {
            return;
        }
        // The cast requires the item layout's binding class to be ItemCateCourselist2Binding. A null
        // binding means the view was never bound, and the row is skipped.
        ItemCateCourselist2Binding binding = (ItemCateCourselist2Binding) helper.getDataBinding();
        if (binding == null) {
            return;
        }
        // Passing the whole config lets the layout's binding expressions fill the fields they
        // reference.
        binding.setTrainingPlanConfig(itemData);
        // Both views are hidden on every bind, so no row shows them, recycled or not.
        binding.textView4.setVisibility(View.GONE);
        binding.textView3.setVisibility(View.GONE);
        // The category JSON is read and parsed again for every row. When it is empty, or when any
        // exception occurs (such as a null train type), textView2 stays blank.
        String jsonCourseCate = PreferenceUtil.getString("courseCategory", "");
        // The label is cleared before the lookup so a recycled row never keeps a stale type.
        binding.textView2.setText("");
        if (!TextUtils.isEmpty(jsonCourseCate)) {
            try {
                CourseCategoryDetailBean courseCategoryDetailBean = new Gson().fromJson(jsonCourseCate, CourseCategoryDetailBean.class);
                List<CourseCategoryTypeBean> itemList = courseCategoryDetailBean.getItemList();
                if (itemList != null && itemList.size() > 0) {
                    for (CourseCategoryTypeBean itemCategory : itemList) {
                        if (itemData.getTrainType().equals(itemCategory.getItemCode())) {
                            if (PubilcUitls.getLang().equals("zh")) {
                                binding.textView2.setText(itemCategory.getItem().getZh_CN());
                            } else {
                                binding.textView2.setText(itemCategory.getItem().getEn_US());

                            }
                            // The first matching code wins and the loop stops.
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
        // An empty picture value loads the bundled default, rounded with radius 20 and with the
        // same image as placeholder.
        if (TextUtils.isEmpty(itemData.getPictureUrl())) {
            if (!((Activity) getContext()).isDestroyed()) {
                Glide.with(getContext()).load(R.mipmap.icon_default_course_pic).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(binding.imageView);
            }
        } else {
            // Only the first segment is used: "a.png|b.png" loads "a.png" from the public host. A
            // value made only of pipes, such as "|", splits to an empty array and takes the
            // default branch below.
            String[] photos = itemData.getPictureUrl().split("[|]");
            if (photos.length > 0) {
                loadImage(binding.imageView, "https://public-cn.academy.example/" + photos[0]);
            } else {
                if (!((Activity) getContext()).isDestroyed()) {
                    Glide.with(getContext()).load(R.mipmap.icon_default_course_pic).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(binding.imageView);
                }
            }
        }
        // Only the card's linearLayout is clickable, not the whole item view.
        binding.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getAdapterContext(TrainingPlanAdapter.this), VideoPlayActivity.class);
                intent.putExtra(ExtraKeys.IntentKeys.getPlanIdKey(), itemData.getId());
                getAdapterContextForStart(TrainingPlanAdapter.this).startActivity(intent);
            }
        });
        // Applies the pending binding changes now instead of on the next frame, so a recycled row
        // does not flash its old data.
        binding.executePendingBindings();
    }

    public final void loadImage(ImageView imageView, String url) {
        // The context must be an Activity. A destroyed Activity skips the load, because Glide
        // refuses to start loads for it.
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                //传入自己的Referer
                LazyHeaders headerOption = new LazyHeaders.Builder().addHeader("Referer", "https://cn.academy.example/").build();
                GlideUrl url1 = new GlideUrl(url, headerOption);
                Glide.with(getContext()).load(url1).placeholder(R.mipmap.icon_default_course_pic).
                        apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into(imageView);
            } catch (Exception e) {
                // Errors while building the request are logged, and the view keeps its current
                // image.
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Static accessors let the anonymous click listener reach the adapter's context.
     */
    public static Context getAdapterContext(TrainingPlanAdapter adapter) {
        return adapter.getContext();
    }

    public static Context getAdapterContextForStart(TrainingPlanAdapter adapter) {
        return adapter.getContext();
    }
}
