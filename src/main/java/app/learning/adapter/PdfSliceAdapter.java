package app.learning.adapter;

import android.util.Log;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.lzy.okgo.cache.CacheMode;

import hw.code.HiTrainingAcademy.R;

import org.json.JSONObject;

/**
 * Each item is an object key in a fixed bucket. The row resolves it to a link, then loads that
 * page image into the row.
 */
public class PdfSliceAdapter extends BaseQuickAdapter<String, BaseDataBindingHolder> {

    public PdfSliceAdapter() {
        super(R.layout.item_slice_pdf);
    }


    @Override
    public void convert(BaseDataBindingHolder helper, String item) {
        // This try covers only building and sending the request; each callback catches its own
        // errors.
        try {
            ImageView imageView = helper.findView(R.id.iv_pdf_url);
            // The key is appended to the query string as is. Responses are cached 3600 × 1000 =
            // 3600000 ms (one hour) under item + "V001" and requested only when no entry exists.
            d.o.a.a_2.<String>b("https://api.portal.example/api_gateway/aggregate/aggregate_msa/v0" +
                    ".1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey" +
                    "=" + item)
                    .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                    .cacheKey(item + "V001")
                    .cacheTime(3600 * 1000)
                    .execute(new d.o.a.d.d_2() {

                        @Override
                        public void b(d.o.a.h.a_2<String> data) {
                            // The body must be JSON with status 1, and its "data" string is the
                            // image URL, loaded with the portal Referer. A null body, another
                            // status or a parse error leaves the ImageView unchanged.
                            if (data.a() != null) {
                                try {
                                    String json = data.a();
                                    JSONObject jsonObject = new JSONObject(json);
                                    if (jsonObject.optInt("status") == 1) {
                                        String url = jsonObject.getString("data");
                                        d.c.a.m.l.j_2.a_2 builder = new d.c.a.m.l.j_2.a_2();
                                        builder.a("Referer", "https://www.portal.example/");
                                        d.c.a.m.l.j_2 headers = builder.a();
                                        d.c.a.m.l.g_2 glideUrl = new d.c.a.m.l.g_2(url, headers);
                                        d.c.a.c_2.e(getContext()).load_10(glideUrl)
                                                .placeholder(R.mipmap.icon_default_course_pic)
                                                .into(imageView);
                                    }
                                } catch (Exception e) {
                                    Log.e("exception", e.toString());
                                }
                            }
                        }

                        // Same handling as the other callback, after super.c runs.
                        @Override
                        public void c(d.o.a.h.a_2<String> data) {
                            super.c(data);
                            if (data.a() != null) {
                                try {
                                    String json = data.a();
                                    JSONObject jsonObject = new JSONObject(json);
                                    if (jsonObject.optInt("status") == 1) {
                                        String url = jsonObject.getString("data");
                                        d.c.a.m.l.j_2.a_2 builder = new d.c.a.m.l.j_2.a_2();
                                        builder.a("Referer", "https://www.portal.example/");
                                        d.c.a.m.l.j_2 headers = builder.a();
                                        d.c.a.m.l.g_2 glideUrl = new d.c.a.m.l.g_2(url, headers);
                                        d.c.a.c_2.e(getContext()).load_10(glideUrl)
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
            Log.e("exception", e.toString());
        }
    }

}
