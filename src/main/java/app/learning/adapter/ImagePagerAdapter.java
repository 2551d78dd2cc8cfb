/*
 * Shows a paging row of images, each fetched in two steps: the page's key is sent to a link-lookup
 * endpoint, and the JSON reply's "data" string is then loaded by Glide into that page's prebuilt
 * ImageView. setData fills two parallel lists that must line up index for index, since
 * instantiateItem reads both at the same position and the page count comes from keys alone. OkGo
 * caches each lookup reply for an hour, and a cached reply goes through the same parsing as a
 * network reply.
 */
package app.learning.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.lzy.okgo.callback.StringCallback;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ImagePagerAdapter extends BasePagerAdapter {
    /**
     * Parallel to views: the key at index i picks the image shown in the view at index i, so views
     * must hold at least as many entries as keys or instantiateItem throws.
     */
    public List<String> keys = new ArrayList<>();
    public List<ImageView> views = new ArrayList<>();

    /**
     * The context is neither stored nor used.
     */
    public ImagePagerAdapter(Context context) {
    }

    /**
     * Both lists are copied into the adapter's own lists, so later edits to the caller's lists
     * show only after another setData call.
     */
    public void setData(List<String> keys, List<ImageView> views) {
        this.keys.clear();
        this.keys.addAll(keys);
        this.views.clear();
        this.views.addAll(views);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2: no page keeps its position, so all pages are rebuilt on data change
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = views.get(position);
        String key = keys.get(position);
        // the stored key is first resolved to a download link, which is then loaded
        String url = "https://api.academy.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey="+ Uri.encode(key);
        // IF_NONE_CACHE_REQUEST answers from the cache when an entry exists and otherwise goes to
        // the network; entries live 60*60*1000 = 3,600,000 ms, one hour, under the object key plus
        // "V001".
        OkGo.<String>get(url).cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheKey(key+"V001").cacheTime(60*60*1000).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> httpResponse) {
                // The image is loaded only when "status" is 1; a missing status reads as 0 through
                // optInt, so the view is left unchanged.
                if (httpResponse.body() != null) {
                    try {
                        String innerJsonStr = httpResponse.body();
                        JSONObject object = new JSONObject(innerJsonStr);
                        if (object.optInt("status")==1) {
                            // getString throws when "data" is absent; the catch below logs the
                            // error and leaves the view as it is.
                            String imageUrl=object.getString("data");
                            LazyHeaders headers = new LazyHeaders.Builder().addHeader("Referer", "https://www.academy.example/").build();
                            GlideUrl glideUrl = new GlideUrl(imageUrl, headers);
                            // The application context keeps the load independent of any activity;
                            // the placeholder shows until the image arrives, which is then
                            // center-cropped with 20-pixel rounded corners.
                            Glide.with(BaseApplication.getAppContext()).load(glideUrl).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions()
                                    .transform(new CenterCrop(), new RoundedCorners(20))).into(imageView);
                        }
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // A cached reply is parsed and loaded exactly as in onSuccess.
                super.onCacheSuccess(response);
                if (response.body() != null) {
                    try {
                        String innerJsonStr = response.body();
                        JSONObject object = new JSONObject(innerJsonStr);
                        if (object.optInt("status")==1) {
                            String imageUrl=object.getString("data");
                            LazyHeaders headers = new LazyHeaders.Builder().addHeader("Referer", "https://www.academy.example/").build();
                            GlideUrl glideUrl = new GlideUrl(imageUrl, headers);
                            Glide.with(BaseApplication.getAppContext()).load(glideUrl).placeholder(R.mipmap.icon_default_course_pic).apply(new RequestOptions()
                                    .transform(new CenterCrop(), new RoundedCorners(20))).into(imageView);
                        }
                    } catch (Exception e) {
                        Log.e("exception", e.toString());
                    }
                }
            }
        });

        // The view is attached right away while the lookup is still running; the image arrives
        // later in this same view.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem returned for this page.
        container.removeView(((View) object));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
