/*
 * Shows one page image for each string key of a sliced PDF. For each key, convert marks the
 * ImageView with the key, cancels any earlier Glide load and shows a default image. It then asks a
 * file service for a download link through an OkGo request with a cache. The callbacks load that
 * link with a Referer header only if the view still carries the same key.
 */
package app.learning.adapter;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import hw.code.HiTrainingAcademy.R;

import org.json.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class PdfSliceAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder> {

    public PdfSliceAdapter() {
        super(R.layout.item_slice_pdf);
    }


    @Override
    public void convert(BaseDataBindingHolder helper, String item) {
        try {
            ImageView imageView = helper.findView(R.id.iv_pdf_url);
            // The callbacks compare against this key tag, so a recycled view that was rebound to
            // another key ignores a late answer.
            imageView.setTag(R.id.iv_pdf_url, item);
            // Cancelling the previous request stops an image for an earlier key from landing in
            // this view after the placeholder is set.
            Glide.with(getContext()).clear(imageView);
            imageView.setImageResource(R.mipmap.icon_default_course_pic);
            // The key is URL-encoded into the query string. Responses are cached 3600 × 1000 =
            // 3600000 ms (one hour) under item + "V001" and requested only when no entry exists.
            OkGo.<String>get("https://api.portal.example/api_gateway/aggregate/aggregate_msa/v0" +
                    ".1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey" +
                    "=" + Uri.encode(item))
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(item + "V001")
                    .cacheTime(3600 * 1000)
                    .execute(new StringCallback() {

                        @Override
                        public void onSuccess(Response<String> data) {
                            // The body must be JSON with status 1 and a string "data" holding the
                            // link. Any other status leaves the default image, and parse errors
                            // are logged.
                            if (data.body() != null && item.equals(imageView.getTag(R.id.iv_pdf_url))) {
                                try {
                                    String json = data.body();
                                    JSONObject jsonObject = new JSONObject(json);
                                    // optInt returns 0 when status is missing, which is handled
                                    // like any other non-1 status.
                                    if (jsonObject.optInt("status") == 1) {
                                        String url = jsonObject.getString("data");
                                        // LazyHeaders attaches the Referer header so that Glide
                                        // sends it with the image request.
                                        LazyHeaders.Builder builder = new LazyHeaders.Builder();
                                        builder.addHeader("Referer", "https://www.portal.example/");
                                        LazyHeaders headers = builder.build();
                                        GlideUrl glideUrl = new GlideUrl(url, headers);
                                        Glide.with(getContext()).load(glideUrl)
                                                .placeholder(R.mipmap.icon_default_course_pic)
                                                .into(imageView);
                                    }
                                } catch (Exception e) {
                                    Log.e("exception", e.toString());
                                }
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<String> data) {
                            // The base callback's cache handling runs first, then the same parsing
                            // and status check as onSuccess.
                            super.onCacheSuccess(data);
                            if (data.body() != null && item.equals(imageView.getTag(R.id.iv_pdf_url))) {
                                try {
                                    String json = data.body();
                                    JSONObject jsonObject = new JSONObject(json);
                                    if (jsonObject.optInt("status") == 1) {
                                        String url = jsonObject.getString("data");
                                        LazyHeaders.Builder builder = new LazyHeaders.Builder();
                                        builder.addHeader("Referer", "https://www.portal.example/");
                                        LazyHeaders headers = builder.build();
                                        GlideUrl glideUrl = new GlideUrl(url, headers);
                                        Glide.with(getContext()).load(glideUrl)
                                                .placeholder(R.mipmap.icon_default_course_pic)
                                                .into(imageView);
                                    }
                                } catch (Exception e) {
                                    Log.e("exception", e.toString());
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception while preparing the view or starting the request is logged rather than
            // thrown, so one bad key does not stop other rows from binding.
            Log.e("exception", e.toString());
        }
    }

}
