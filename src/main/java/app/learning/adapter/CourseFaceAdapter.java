/*
 * Binds course cards in a list: each row shows the class name, the description and a cover image,
 * and tapping a row opens ClassDetailActivity with the whole ClassItemBean as an extra. convert
 * hands the raw cover value to loadCover, which picks a path from the form of that value. An empty
 * value gets the bundled default picture. A value starting with http is fetched with a Referer
 * header. A value whose first pipe-separated segment starts with "picture" is prefixed with a
 * public host. Other values are sent to a file service, whose reply is the real link. The cover
 * view's tag under R.id.iv_course_bg is shared state: it lets late network replies skip a view
 * that has since been rebound.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import app.net.callback.JsonCallback;
import app.storage.ExtraKeys;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.page.activity.ClassDetailActivity;
import hw.code.learningcloud.pojo.home.ClassItemBean;

public class CourseFaceAdapter extends BaseQuickAdapter<ClassItemBean, BaseDataBindingHolder> {

    public CourseFaceAdapter(int type) {
        super(R.layout.item_course_face);
    }

    @Override
    public void onItemViewHolderCreated(BaseDataBindingHolder holder, int viewType) {
        // Creates the row's data binding once, when the holder is made, so BaseDataBindingHolder
        // can look it up from the view on every later bind.
        DataBindingUtil.bind(holder.itemView);
    }

    @Override
    public void convert(BaseDataBindingHolder helper, ClassItemBean itemData) {
        // A null item returns early, so a recycled row keeps whatever text and image it showed
        // last.
        if (itemData == null) {
            return;
        }
        // Each non-null item must carry a ClassInfoVO; a null one throws a NullPointerException
        // here.
        helper.setText(R.id.tv_title, itemData.getClassInfoVO().getClassName());
        helper.setText(R.id.tv_desc, itemData.getClassInfoVO().getDescription());
        ImageView coverView = helper.findView(R.id.iv_course_bg);
        loadCover(itemData.getClassInfoVO().getCoverMap(), coverView);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this bind's itemData, so rebinding the row replaces the
                // listener and its target item together.
                Intent intent = new Intent(getAdapterContext(CourseFaceAdapter.this), ClassDetailActivity.class);
                // Intent extras accept only Serializable or Parcelable objects, so ClassItemBean
                // must be one of these.
                intent.putExtra(ExtraKeys.IntentKeys.getClassItemKey(), itemData);
                getAdapterContextForStart(CourseFaceAdapter.this).startActivity(intent);
            }
        });
    }

    public final void loadCover(String coverUrl, ImageView coverView) {
        // The tag records which cover this view should show, and each async callback below
        // compares against it before drawing.
        coverView.setTag(R.id.iv_course_bg, coverUrl);
        if (TextUtils.isEmpty(coverUrl)) {
            loadDefaultCover(coverView);
        } else {
            // This is checked before the other forms, so any full URL is loaded directly, whatever
            // else it contains.
            if (coverUrl.startsWith("http")) {
                loadRemoteImage(coverView, coverUrl);
            } else if (coverUrl.contains(".png")) {
                Glide.with(getContext()).load("https://cn.academy.example/img/course1.c7deb4df.png").placeholder(R.drawable.pic_holder).apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(coverView);
            } else {
                // The regex [|] matches a literal pipe, so "a|b" gives ["a","b"] and only "a" is
                // used; a value of just "|" gives an empty array, and nothing is loaded.
                String[] urlGroup = coverUrl.split("[|]");
                if (urlGroup != null && urlGroup.length > 0) {
                    if (urlGroup[0].startsWith("picture")) {
                        loadRemoteImage(coverView, "https://public-cn.academy.example/" + urlGroup[0]);
                    } else {
                        // The lookup reply is cached under the cover value plus a fixed suffix.
                        // IF_NONE_CACHE_REQUEST serves a cached reply when one exists and
                        // otherwise makes the request. 10 * 60 * 1000 is 600000 ms, so a link is
                        // reused for ten minutes.
                        OkGo.<String>get("https://api.academy.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + urlGroup[0] + "/command/getLink").cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(coverUrl + "V001").cacheTime(10 * 60 * 1000).execute(new JsonCallback<String>(String.class) {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // If the view was rebound to another cover while the request ran,
                                // the tag no longer matches and the reply is dropped. This stops a
                                // slow reply from overwriting a newer image.
                                if (!coverUrl.equals(coverView.getTag(R.id.iv_course_bg))) {
                                    return;
                                }
                                // The reply body is used as the image URL.
                                loadImage(CourseFaceAdapter.this, coverView, response.body());
                            }

                            @Override
                            public void onCacheSuccess(Response<String> response) {
                                // The same stale-view guard applies to a reply served from the
                                // OkGo cache.
                                if (!coverUrl.equals(coverView.getTag(R.id.iv_course_bg))) {
                                    return;
                                }
                                loadImage(CourseFaceAdapter.this, coverView, response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // The same stale-view guard applies on the error path.
                                if (!coverUrl.equals(coverView.getTag(R.id.iv_course_bg))) {
                                    return;
                                }
                                loadImage(CourseFaceAdapter.this, coverView, response.body());
                            }
                        });
                    }

                }
            }
        }
    }

    public final void loadUrlImage(ImageView coverView, String url) {
        // The adapter's context must be an Activity, or the cast throws. Glide refuses to start a
        // load for a destroyed Activity, so the load is skipped in that case.
        if (!((Activity) getContext()).isDestroyed()) {
            Glide.with(getContext()).load(url).placeholder(R.drawable.pic_holder).
                    apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(coverView);
        }

    }

    public final void loadDefaultCover(ImageView coverView) {
        if (!((Activity) getContext()).isDestroyed()) {
            // The default cover is only center-cropped, without the rounded corners used for
            // network images.
            Glide.with(getContext()).load(R.mipmap.icon_default_course_pic).placeholder(R.drawable.pic_holder).
                    apply(new RequestOptions().transform(new CenterCrop())).into(coverView);
        }

    }

    public final void loadRemoteImage(ImageView imageView, String url) {
        if (!((Activity) getContext()).isDestroyed()) {
            try {
                //传入自己的Referer
                LazyHeaders headerOption = new LazyHeaders.Builder().addHeader("Referer", "https://cn.academy.example/").build();
                GlideUrl url1 = new GlideUrl(url, headerOption);
                Glide.with(getContext()).load(url1).placeholder(R.drawable.pic_holder).
                        apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10))).into(imageView);
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    /**
     * Static accessors let the anonymous click listener reach the adapter's context.
     */
    public static Context getAdapterContext(CourseFaceAdapter adapter) {
        return adapter.getContext();
    }

    public static Context getAdapterContextForStart(CourseFaceAdapter adapter) {
        return adapter.getContext();
    }

    /**
     * Sends a looked-up link to loadUrlImage, which loads it without the Referer header.
     */
    public static void loadImage(CourseFaceAdapter adapter, ImageView courseCover, String path) {
        adapter.loadUrlImage(courseCover, path);
    }
}
