/*
 * Fills each course row from a ClassAndTrainBean. The item goes to the data binding. The code then
 * picks whether a price, a sale tag or neither shows, looks up a localized category label in
 * cached JSON, and loads a cover image through Glide. The binding is attached once per row in
 * onItemViewHolderCreated and read back in convert, which the adapter base class calls each time a
 * row is bound or rebound. Price and tag visibility is set on every branch and the category text
 * is cleared before the lookup, so a recycled row does not keep the previous course's state.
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

import app.databinding2.ItemCateCourselistBinding;

import androidx.databinding.DataBindingUtil;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

import java.util.List;

public class CourseListAdapter
        extends BaseQuickAdapter<ClassAndTrainBean, BaseDataBindingHolder> {

    /**
     * Rows inflate item_cate_courselist, whose generated binding is the ItemCateCourselistBinding
     * that convert casts to.
     */
    public CourseListAdapter() {
        super(R.layout.item_cate_courselist);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, ClassAndTrainBean item) {
        if (item == null) {
            return;
        }
        // getDataBinding reads the binding attached in onItemViewHolderCreated; when none is found
        // the row is left untouched.
        ItemCateCourselistBinding binding = (ItemCateCourselistBinding) holder.getDataBinding();
        if (binding == null) {
            return;
        }
        binding.setCourseItem(item);
        // 显示价格或者标签
        if (item.getTrainingPlanConfig().getSaleStrategyList() != null
                && item.getTrainingPlanConfig().getSaleStrategyList().size() > 0) {
            // Only the first sale strategy decides the display: 1 shows the price, 2 shows the
            // sale tag, and any other value hides both. For example, strategies [2, 1] show the
            // tag.
            int type = item.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType();
            if (type == 1) {
                binding.priceText.setVisibility(View.VISIBLE);
                binding.saleTag.setVisibility(View.GONE);
                // showPrice is parsed only to test for zero, and the raw string is what gets
                // displayed. For example, "0.00" shows the free label and "99.9" shows "¥99.9". A
                // missing or non-numeric value leaves the price text blank.
                try {
                    double price = Double.parseDouble(item.getTrainingPlanConfig().getShowPrice());
                    if (price == 0.0) {
                        binding.priceText.setText(R.string.free);
                    } else {
                        binding.priceText.setText("\u00a5"+item.getTrainingPlanConfig().getShowPrice());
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
            //课程无价格，audienceType为1时显示标签
            if ("1".equals(item.getTrainingPlanConfig().getAudienceType())) {
                binding.priceText.setVisibility(View.GONE);
                binding.saleTag.setVisibility(View.VISIBLE);
            } else {
                binding.priceText.setVisibility(View.GONE);
                binding.saleTag.setVisibility(View.GONE);
            }
        }

        //课程标签
        String responseStr = PreferenceUtil.getString("courseCategory", "");
        // The category list is cached JSON under "courseCategory". When it is empty, categoryText
        // stays blank.
        binding.categoryText.setText("");
        if (!TextUtils.isEmpty(responseStr)) {
            try {
                // The cached JSON is parsed again on every bind. A null item list skips the loop,
                // and a parse error drops to the catch; both leave the cleared label.
                CourseCategoryDetailBean bean = new Gson().fromJson(responseStr, CourseCategoryDetailBean.class);
                List<CourseCategoryTypeBean> lists = bean.getItemList();
                if (lists != null && lists.size() > 0) {
                    for (CourseCategoryTypeBean item1 : lists) {
                        // The first category whose itemCode equals the course trainType wins, and
                        // with no match the label stays blank. The language check is exact, so
                        // only "zh" gets the Chinese text and any other value gets English.
                        if (item.getTrainingPlanConfig().getTrainType().equals(item1.getItemCode())) {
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

        //课程封面
        if (TextUtils.isEmpty(item.getTrainingPlanConfig().getPictureUrl())) {
            // getContext() must be an Activity here. Glide.with rejects a destroyed Activity, so
            // loading is skipped once it is gone.
            if (!((Activity)getContext()).isDestroyed()) {
                Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(20)))
                        .into(binding.coverView);
            }
        } else {
            //加载课程图片
            String[] url = item.getTrainingPlanConfig().getPictureUrl().split("[|]");
            // split drops trailing empty strings, so a value made only of pipes, such as "||",
            // yields an empty array and falls to the default image. For "picture/a.png|b", only
            // "picture/a.png" is used.
            if (url.length > 0) {
                // The first segment is appended to the file host as a relative path.
                String nextUrl_new = "https://files.learning.example/" + url[0];
                loadImage(binding.coverView,nextUrl_new);
            }else{
                if (!((Activity)getContext()).isDestroyed()) {
                    Glide.with(getContext()).load(R.mipmap.icon_default_course_pic)
                            .placeholder(R.mipmap.icon_default_course_pic)
                            .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(20)))
                            .into(binding.coverView);
                }
            }
        }
        // Applies the item's binding expressions now instead of on the next frame, so a rebound
        // row does not briefly show the old item.
        binding.executePendingBindings();
    }



    /**
     * Requests the cover through a GlideUrl carrying a Referer header, center-cropped with corners
     * rounded by 20 pixels and the default cover as placeholder. Exceptions while building the
     * request are logged, and the view is left as it was.
     */
    private void loadImage(ImageView view,String newUrl){
        if (!((Activity)getContext()).isDestroyed()){
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://www.learning.example/");
                LazyHeaders headers = builder.build();
                GlideUrl url = new GlideUrl(newUrl,headers);
                Glide.with(getContext()).load(url)
                        .placeholder(R.mipmap.icon_default_course_pic)
                        .apply(new RequestOptions().transform(new CenterCrop(),new RoundedCorners(20)))
                        .into(view);
            }catch (Exception e){
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Attaches a data binding to each new row view so that convert can read it back through
     * getDataBinding.
     */
    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int position) {
        DataBindingUtil.bind(holder.itemView);
    }
}
