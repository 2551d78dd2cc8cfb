/*
 * Renders a user's cards: trainee name, class code, a head image and a validity stamp with its
 * date range. The head image comes from the card's picture value, which may be a direct URL, a
 * static path, or a file id that must first be resolved to a link through a cached OkGo request.
 * When the card has no picture, the cached user's portrait id is resolved the same way. Each row
 * tags its item view with the card it was bound for. Every asynchronous callback compares that tag
 * before touching the view, so late responses for a recycled row are dropped.
 */
package app.learning.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import app.net.callback.JsonCallback;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.TimeUtils;
import hw.code.learningcloud.pojo.MyCard;
import hw.code.learningcloud.pojo.sso.UserData;

import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MyCardAdapter extends BaseQuickAdapter<MyCard, BaseDataBindingHolder> {

    /**
     * Used for string resources and for the Glide loads inside the portrait callbacks; the other
     * loads use getContext.
     */
    public Context context;

    public MyCardAdapter(Context context) {
        super(R.layout.item_mycard);
        this.context = context;
    }

    /**
     * Loads a direct image URL with the Referer header, the no-user icon as placeholder and
     * 10-pixel rounded corners. It is skipped when the Activity is destroyed, and errors while
     * building the request are only logged.
     */
    public final void loadHeadPicture(ImageView headIcon, String url) {
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                LazyHeaders.Builder builder = new LazyHeaders.Builder();
                builder.addHeader("Referer", "https://www.portal.example/");
                LazyHeaders headers = builder.build();
                GlideUrl glideUrl = new GlideUrl(url, headers);
                Glide.with(getContext()).load(glideUrl)
                        .placeholder(R.mipmap.icon_nouser)
                        .apply(new RequestOptions().transform(new CenterCrop(),
                                new RoundedCorners(10)))
                        .into(headIcon);
            } catch (Exception exception) {
                Log.e("exception", exception.toString());
            }
        }
    }

    @Override
    public void convert(BaseDataBindingHolder helper, MyCard myCard) {
        helper.setText(R.id.tv_name, myCard.getTraineeName());
        helper.setText(R.id.tv_classcode, myCard.getClassCode());
        // Tagging the item view with the card under the iv_head id lets async callbacks check
        // identity: when this view is rebound for another card the tag changes and their == test
        // fails.
        helper.itemView.setTag(R.id.iv_head, myCard);
        String validityStart = myCard.getValidityStart();
        String validityEnd = myCard.getValidityEnd();
        String timeStart = "";
        String timeEnd = "";
        // 默认去缓存拿个人头像
        if (TextUtils.isEmpty(myCard.getPicture())) {
            // A card without a picture falls back to the portrait of the UserData cached under
            // "UserInfo". Without that entry the default icon is shown.
            UserData userData = (UserData) ACache.get(getContext()).getAsObject("UserInfo");
            if (userData != null) {
                // With IF_NONE_CACHE_REQUEST, a response cached under the key is delivered to
                // onCacheSuccess, and the network is used only when there is none; its answer
                // arrives in onSuccess. No cacheTime is set for this request.
                OkGo.<String>get(
                        "https://api.portal.example/api_gateway/aggregate/aggregate_msa/v0" +
                                ".1/fileservice/" + userData.getPortraitUrl() + "/command" +
                                "/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheKey(userData.getPortraitUrl() + "V001")
                        .execute(new StringCallback() {

                            @Override
                            public void onSuccess(Response<String> data) {
                                // The body is JSON whose "data" string is the image link. It is
                                // drawn round with CircleCrop, unlike the rounded-square images
                                // elsewhere; without a "data" key the view is left as is.
                                if (data != null && data.body() != null && helper.itemView.getTag(R.id.iv_head) == myCard) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(data.body());
                                        if (jsonObject.has("data")) {
                                            String url = jsonObject.getString("data");
                                            Glide.with(context).load(url)
                                                    .placeholder(R.drawable.pic_default_header)
                                                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                                    .into((ImageView)
                                                            helper.itemView.findViewById(R.id.iv_head));
                                        }
                                    } catch (Exception exception) {
                                        Log.e("exception", exception.toString());
                                    }
                                }
                            }

                            @Override
                            public void onCacheSuccess(Response<String> data) {
                                // Same handling as onSuccess, applied to a cached body.
                                if (data != null && data.body() != null && helper.itemView.getTag(R.id.iv_head) == myCard) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(data.body());
                                        if (jsonObject.has("data")) {
                                            String url = jsonObject.getString("data");
                                            Glide.with(context).load(url)
                                                    .placeholder(R.drawable.pic_default_header)
                                                    .apply(new RequestOptions().transform(new CenterCrop(), new CircleCrop()))
                                                    .into((ImageView)
                                                            helper.itemView.findViewById(R.id.iv_head));
                                        }
                                    } catch (Exception exception) {
                                        Log.e("exception", exception.toString());
                                    }
                                }
                            }

                        });
            } else {
                loadDefaultPicture(helper.findView(R.id.iv_head));
            }
        }
        // 有头像再加载
        else if (myCard.getPicture().startsWith("http")) {
            loadHeadPicture(helper.findView(R.id.iv_head), myCard.getPicture());
        } else {
            // Only the first '|'-separated segment is used. For example "|abc" splits to ["",
            // "abc"], so the empty first segment selects the default icon. A segment starting with
            // "picture" goes to the static host, and anything else is treated as a file id to
            // resolve.
            String[] headUrls = myCard.getPicture().split("[|]");
            if (TextUtils.isEmpty(headUrls[0])) {
                loadDefaultPicture(helper.findView(R.id.iv_head));
            } else if (headUrls[0].startsWith("picture")) {
                loadHeadPicture(helper.findView(R.id.iv_head),
                        "https://static.portal.example/" + headUrls[0]);
            } else {
                // Cached under the full picture value plus "V001" for 10 × 60 × 1000 = 600000 ms,
                // which is ten minutes.
                OkGo.<String>get(
                        "https://api.portal.example/api_gateway/aggregate/aggregate_msa/v0" +
                                ".1/fileservice/" + headUrls[0] + "/command" +
                                "/getLink")
                        .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                        .cacheKey(myCard.getPicture() + "V001")
                        .cacheTime(10 * 60 * 1000)
                        .execute(new JsonCallback<String>(String.class) {

                            @Override
                            public void onSuccess(Response<String> data) {
                                // After the stale-row check, the body is passed to loadPicture as
                                // the image URL.
                                if (helper.itemView.getTag(R.id.iv_head) == myCard) {
                                    loadPicture(helper.findView(R.id.iv_head), data.body());
                                }
                            }

                            @Override
                            public void onCacheSuccess(Response<String> data) {
                                if (helper.itemView.getTag(R.id.iv_head) == myCard) {
                                    loadPicture(helper.findView(R.id.iv_head), data.body());
                                }
                            }

                        });
            }
        }
        // 时间显示部分
        if (!TextUtils.isEmpty(validityStart)) {
            // Only the part before the first space is read. It is split on '/' into year, month
            // and day, and each part is followed by its year, month or day string resource. The
            // value must have at least three '/' parts before the space, or the indexing fails.
            String timeStrs[] = validityStart.split(" ");
            timeStrs = timeStrs[0].split("/");
            String timeY = timeStrs[0];
            String timeM = timeStrs[1];
            String timeD = timeStrs[2];
            timeStart = timeY + context.getString(R.string.year) + timeM + context.getString(R.string.month) + timeD + context.getString(R.string.day);
        }
        if (!TextUtils.isEmpty(validityEnd)) {
            // The same conversion is applied to the end of the validity range.
            String timeStre[] = validityEnd.split(" ");
            timeStre = timeStre[0].split("/");
            String timeY2 = timeStre[0];
            String timeM2 = timeStre[1];
            String timeD2 = timeStre[2];
            timeEnd = timeY2 + context.getString(R.string.year) + timeM2 + context.getString(R.string.month) + timeD2 + context.getString(R.string.day);
        }
        if (!TextUtils.isEmpty(validityEnd)) {
            // Validity depends on the end time only. If it is strictly later than now, the active
            // seal and date range show; otherwise the inactive seal and the "invalid" text show.
            // When validityEnd is empty these views are cleared.
            Long end = TimeUtils.getTime2(validityEnd);
            Long start = System.currentTimeMillis();
            if (end > start) {
                helper.getView(R.id.lean_tv).setBackgroundResource(R.mipmap.pic_seal_able);
                // The stamp shows the formatted end time.
                helper.setText(R.id.lean_tv, TimeUtils.getTimeStringNotToLoc3(validityEnd));
                // The range is prefixed with the validitytime string. The literal 年 and 月 then
                // become dots and 日 is removed, so when the resources hold those characters both
                // ends read year.month.day.
                helper.setText(R.id.tv_card_date, (context.getString(R.string.validitytime) + timeStart + "-" + timeEnd).replace("年", ".").replace("月", ".").replace("日", ""));
                // Both branches set the same dark grey text colour, so a recycled row never keeps
                // another colour.
                helper.setTextColor(R.id.tv_card_date, Color.parseColor("#333333"));
            } else {
                helper.getView(R.id.lean_tv).setBackgroundResource(R.mipmap.pic_seal_unable);
                helper.setText(R.id.lean_tv, "");
                helper.setText(R.id.tv_card_date, context.getString(R.string.invalid));
                helper.setTextColor(R.id.tv_card_date, Color.parseColor("#333333"));
            }

        } else {
            // Resource 0 removes any seal background that a recycled row may still carry.
            helper.getView(R.id.lean_tv).setBackgroundResource(0);
            helper.setText(R.id.lean_tv, "");
            helper.setText(R.id.tv_card_date, "");
        }
    }

    /**
     * Loads the resolved link without a Referer header, using the no-user placeholder and rounded
     * corners.
     */
    public final void loadPicture(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(url)
                    .placeholder(R.mipmap.icon_nouser)
                    .apply(new RequestOptions().transform(new CenterCrop(),
                            new RoundedCorners(10)))
                    .into(imageView);
        }
    }

    /**
     * The bundled no-user icon serves as both the image and the placeholder.
     */
    public final void loadDefaultPicture(ImageView imageView) {
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(R.mipmap.icon_nouser)
                    .placeholder(R.mipmap.icon_nouser)
                    .apply(new RequestOptions().transform(new CenterCrop(),
                            new RoundedCorners(10)))
                    .into(imageView);
        }
    }

}
