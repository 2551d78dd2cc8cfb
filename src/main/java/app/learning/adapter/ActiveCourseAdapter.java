/*
 * Binds training-plan items into course cards in a BaseQuickAdapter list. Each card gets a title,
 * a description taken from JSON, a price or pay label chosen by the first sale strategy, a
 * localized category label read from cached preferences, and a cover image. For the cover, a blank
 * picture field gives a built-in default and an http link loads directly. Otherwise only the first
 * '|'-separated id is used: blank or image-extension ids show the default, ids starting with
 * "picture" load from a public host with a Referer header, and the rest are resolved to a link by
 * a cached OkGo request. The ImageView's tag holds the bound item so late replies can tell whether
 * the view was rebound.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import app.net.callback.JsonCallback;
import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.page.activity.VideoPlayActivity;
import hw.code.learningcloud.pojo.CourseCategoryDetailBean;
import hw.code.learningcloud.pojo.CourseCategoryTypeBean;
import hw.code.learningcloud.pojo.home.ClassAndTrainBean;

import java.util.List;

import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

public class ActiveCourseAdapter extends BaseQuickAdapter<ClassAndTrainBean, BaseDataBindingHolder> {
    /**
     * Only value 0 makes a tapped card open VideoPlayActivity; with any other value a tap does
     * nothing.
     */
    public int playMode;

    public ActiveCourseAdapter(int playMode) {
        super(R.layout.item_active_course);
        this.playMode = playMode;
    }

    @Override
    public void convert(BaseDataBindingHolder holder, ClassAndTrainBean item) {
        // Tags the image view with the bound item under its own id. The network callbacks below
        // compare this tag with the item they captured, so a recycled view is not given another
        // row's picture.
        holder.findView(R.id.iv_course_bg).setTag(R.id.iv_course_bg, item);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (playMode == 0) {
                    Intent intent_list = new Intent(getContext(), VideoPlayActivity.class);
                    // The plan id is read at tap time from the item that was captured when this
                    // row was bound.
                    intent_list.putExtra(ExtraKeys.IntentKeys.getTrainingPlanIdKey(), item.getTrainingPlanConfig().getId());
                    getContext().startActivity(intent_list);
                }
            }
        });
        // With no plan config, both texts are cleared and binding stops here, so the price,
        // category and image views are not updated for this row.
        if (item.getTrainingPlanConfig() == null) {
            holder.setText(R.id.tv_title, "");
            holder.setText(R.id.tv_desc, "");
            return;
        } else {
            holder.setText(R.id.tv_title, item.getTrainingPlanConfig().getPlanName());
        }

        // The description is expected to be a JSON object, and only its "desc" key is shown, with
        // HTML tags stripped by Html.fromHtml. A plain-text description fails to parse and lands
        // in the catch, which leaves the text empty.
        String descString = item.getTrainingPlanConfig().getDescription();
        try {
            JSONObject jsonObject = new JSONObject(descString);
            if (jsonObject.has("desc")) {
                holder.setText(R.id.tv_desc, Html.fromHtml(jsonObject.getString("desc")).toString());
            } else {
                holder.setText(R.id.tv_desc, "");
            }
        } catch (Exception e) {
            holder.setText(R.id.tv_desc, "");
            Log.e("exception", e.toString());
        }
        TextView tv_course_type = (TextView) holder.findView(R.id.tv_course_type);
        TextView tv_pay_price = (TextView) holder.findView(R.id.tv_pay_price);
        TextView tv_pay_item = (TextView) holder.findView(R.id.tv_pay_item);
        // Only the first sale strategy decides the label: type 1 shows the price, type 2 shows the
        // pay-item label, and any other type hides both.
        if (item.getTrainingPlanConfig().getSaleStrategyList() != null && item.getTrainingPlanConfig().getSaleStrategyList().size() > 0) {
            if (item.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType() == 1) {//售卖方式:1=>货币售卖;2=>服务交付售卖
                tv_pay_price.setVisibility(View.VISIBLE);
                tv_pay_item.setVisibility(View.GONE);
                // The price string is compared numerically, so "0" and "0.00" both show the free
                // label, while "99" shows "¥99". A missing or non-numeric value leaves the price
                // text blank.
                try {
                    if (Double.valueOf(Double.parseDouble(item.getTrainingPlanConfig().getShowPrice())) == 0) {
                        tv_pay_price.setText(R.string.free);
                    } else {
                        tv_pay_price.setText("¥" + item.getTrainingPlanConfig().getShowPrice());
                    }
                } catch (NumberFormatException | NullPointerException e) {
                    tv_pay_price.setText("");
                }
            } else if (item.getTrainingPlanConfig().getSaleStrategyList().get(0).getStrategyType() == 2) {
                tv_pay_price.setVisibility(View.GONE);
                tv_pay_item.setVisibility(View.VISIBLE);
            } else {
                tv_pay_price.setVisibility(View.GONE);
                tv_pay_item.setVisibility(View.GONE);
            }
        } else {
            // With no sale strategies, audience type "1" shows the pay-item label; any other
            // value, including null, hides both labels.
            if ("1".equals(item.getTrainingPlanConfig().getAudienceType())) {
                tv_pay_price.setVisibility(View.GONE);
                tv_pay_item.setVisibility(View.VISIBLE);
            } else {
                tv_pay_price.setVisibility(View.GONE);
                tv_pay_item.setVisibility(View.GONE);
            }
        }
        // Category labels come from a JSON string cached under "courseCategory". If the cache is
        // empty or cannot be parsed, tv_course_type stays blank.
        String str = PreferenceUtil.getString("courseCategory", "");
        // Cleared before the lookup so that a recycled view never keeps an earlier row's label
        // when no category matches.
        tv_course_type.setText("");
        if (!TextUtils.isEmpty(str)) {
            try {
                CourseCategoryDetailBean beans = new Gson().fromJson(str, CourseCategoryDetailBean.class);
                List<CourseCategoryTypeBean> typeBeans = beans.getItemList();
                if (typeBeans != null && typeBeans.size() > 0) {
                    for (CourseCategoryTypeBean bean : typeBeans) {
                        // The first category whose item code equals the plan's train type wins. A
                        // null train type throws here and is caught below, which leaves the label
                        // blank.
                        if (item.getTrainingPlanConfig().getTrainType().equals(bean.getItemCode())) {
                            // Chinese text is used only when the app language is exactly "zh";
                            // every other language gets the English text.
                            if (PubilcUitls.getLang().equals("zh")) {
                                tv_course_type.setText(bean.getItem().getZh_CN());
                            } else {
                                tv_course_type.setText(bean.getItem().getEn_US());
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
        // No picture: the bundled default is loaded, center-cropped, with a 10-pixel corner
        // radius.
        if (TextUtils.isEmpty(item.getTrainingPlanConfig().getPictureUrl())) {
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into((ImageView) holder.findView(R.id.iv_course_bg));

        } else if (item.getTrainingPlanConfig().getPictureUrl().startsWith("http")) {
            // The cast requires the adapter's context to be an Activity. Loading is skipped once
            // that Activity is destroyed.
            if (!((Activity) getContext()).isDestroyed()) {
                Glide.with(getContext()).load(item.getTrainingPlanConfig().getPictureUrl()).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into((ImageView) holder.findView(R.id.iv_course_bg));
            }
        } else {
            // The picture field may hold several ids separated by '|'; only the first is used
            String urls[] = item.getTrainingPlanConfig().getPictureUrl().split("[|]");
            if (urls != null && urls.length > 0) {
                // A blank first id, or one ending in .jpg or .png in all-lower or all-upper case,
                // shows the default picture with a 20-pixel radius and is not fetched. For
                // example, "a.png|b" shows the default.
                if (TextUtils.isEmpty(urls[0]) || urls[0].endsWith(".jpg") || urls[0].endsWith(".JPG") || urls[0].endsWith(".png") || urls[0].endsWith(".PNG")) {
                    if (!((Activity) getContext()).isDestroyed()) {
                        Glide.with(getContext()).load(R.mipmap.icon_default_course_pic).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20))).into((ImageView) holder.findView(R.id.iv_course_bg));
                    }
                    // The "nowurl1" log lines only record which of the three branches ran.
                    Log.e("nowurl1", "111");
                } else if (urls[0].startsWith("picture")) {
                    Log.e("nowurl1", "222");
                    // Ids starting with "picture" are appended to the public host and loaded with
                    // a Referer header through loadCourseImage.
                    loadCourseImage((ImageView) holder.findView(R.id.iv_course_bg), "https://public-cn.academy.example/" + urls[0]);
                } else {
                    Log.e("nowurl1", "333");
                    // Resolve the file id to a download link, then load that link
                    String nowurl2 = "https://api.academy.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + urls[0] + "/command/getLink";
                    // The getLink reply is cached under the raw picture field plus "V001" for ten
                    // minutes (10 * 60 * 1000 = 600000 ms). Under IF_NONE_CACHE_REQUEST, a cached
                    // body arrives through onCacheSuccess and no request is sent; otherwise the
                    // network reply arrives in onSuccess.
                    OkGo.<String>get(nowurl2).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(item.getTrainingPlanConfig().getPictureUrl() + "V001").cacheTime(10 * 60 * 1000).execute(new JsonCallback<String>(String.class) {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The reply may come back after this holder was rebound to another
                            // item, and the identity check drops it in that case. The response
                            // body is then used directly as the image URL.
                            if (holder.findView(R.id.iv_course_bg).getTag(R.id.iv_course_bg) != item) return;
                            loadImage((ImageView) holder.findView(R.id.iv_course_bg), response.body());
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            if (holder.findView(R.id.iv_course_bg).getTag(R.id.iv_course_bg) != item) return;
                            loadImage((ImageView) holder.findView(R.id.iv_course_bg), response.body());
                        }
                    });
                }
            }
        }
    }

    /**
     * Loads the URL center-cropped with a 10-pixel radius and the default picture as placeholder,
     * and skips the load once the Activity is destroyed.
     */
    public final void loadImage(ImageView view, String url) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(url).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(view);
        }
    }

    // Loads the image with a Referer header
    public final void loadCourseImage(ImageView view, String url) {
        // Any exception from building the header URL or starting the load is logged instead of
        // thrown, and the view is left as it was.
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                GlideUrl getglideurl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("Referer", "https://cn.academy.example/").build());
                Glide.with(getContext()).load(getglideurl).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(view);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
