/*
 * Gathers the home screen's network reads, each an asynchronous OkGo call that reports into a
 * caller-supplied ResultLiveData instead of returning a value. Several requests use OkGo's cache
 * under fixed or caller-derived keys, so one call can post data twice: once from cache in
 * onCacheSuccess and again from the network in onSuccess. Banner loading is a chain: fetchBanners
 * reads the content list, fetchBannerLink resolves its first item to a link, parseLinkJson
 * downloads that page through ObsHttp, and parseBannerHtml turns its figure elements into
 * BannerBean objects.
 */
package app.api;

import android.util.Log;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpParams;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.pojo.ConfigData;
import hw.code.learningcloud.pojo.home.BannerBean;
import hw.code.learningcloud.pojo.home.BannerData;
import hw.code.learningcloud.pojo.home.ClassDataBean;
import hw.code.learningcloud.pojo.home.TrainPlanConfigData;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import app.livedata.ResultLiveData;
import app.net.callback.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

public class HomeRepository {

    public static final HomeRepository instance = new HomeRepository();

    public static HomeRepository getInstance() {
        return instance;
    }

    /**
     * 获取授课计划配置
     *
     * @param liveData 返回数据
     * @param params   参数
     * @param classId  班级id
     */
    public void fetchTrainPlanConfig(ResultLiveData<TrainPlanConfigData> liveData, HttpParams params, String classId) {
        // classId becomes the final path segment; the caller's params are sent as query
        // parameters.
        String url = "https://api.eduhub.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan/commands/getbyclassid/" + classId;
        OkGo.<TrainPlanConfigData>get(url)
                .params(params)
                .execute(new JsonCallback<TrainPlanConfigData>(TrainPlanConfigData.class) {
                    @Override
                    public void onError(Response<TrainPlanConfigData> response) {
                        // When getMessage() returns null, the exception's description is posted
                        // instead.
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<TrainPlanConfigData> response) {
                        // A null body posts nothing, and since this callback does not override
                        // onFinish, setFinish is not signalled either, so observers hear nothing
                        // in that case.
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }
                });
    }

    /**
     * 获取开班计划
     *
     * @param params   参数
     * @param liveData 返回数据
     */
    public void fetchClassPlans(HttpParams params, ResultLiveData<ClassDataBean> liveData) {
        // Same request as the non-cached branch of fetchClassPlansCached, posting the whole
        // ClassDataBean rather than only its list.
        OkGo.<ClassDataBean>get("https://api.eduhub.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan")
                .params(params)
                .execute(new JsonCallback<ClassDataBean>(ClassDataBean.class) {
                    @Override
                    public void onError(Response<ClassDataBean> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<ClassDataBean> response) {
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }

                    @Override
                    public void onFinish() {
                        // OkGo calls onFinish after success or error, so setFinish fires even when
                        // onSuccess posted nothing.
                        super.onFinish();
                        liveData.setFinish();
                    }
                });
    }

    /**
     * @param params    参数
     * @param liveData  返回数据
     * @param cacheList 为 1 时先读缓存再请求
     */
    public void fetchClassPlansCached(HttpParams params, ResultLiveData<ClassDataBean> liveData, int cacheList) {
        // Only the exact value 1 selects the cache-then-network mode; 0, 2 or any other value
        // falls to the else branch, which sets no cache key or mode.
        if (cacheList == 1) {
            // With FIRST_CACHE_THEN_REQUEST, a stored copy under this fixed key is delivered first
            // through onCacheSuccess and the network is still requested, so observers can receive
            // postData twice: stored data, then fresh data.
            OkGo.<ClassDataBean>get("https://api.eduhub.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan")
                    .cacheKey("HomeCacheList1V001")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .params(params)
                    .execute(new JsonCallback<ClassDataBean>(ClassDataBean.class) {
                        @Override
                        public void onError(Response<ClassDataBean> response) {
                            liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                        }

                        @Override
                        public void onSuccess(Response<ClassDataBean> response) {
                            if (response != null && response.body() != null) {
                                liveData.postData(response.body());
                            }
                        }


                        @Override
                        public void onCacheSuccess(Response<ClassDataBean> response) {
                            // Cached bodies are posted exactly like network bodies, so observers
                            // cannot tell the two apart.
                            if (response != null && response.body() != null) {
                                liveData.postData(response.body());
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            liveData.setFinish();
                        }
                    });
        } else {
            OkGo.<ClassDataBean>get("https://api.eduhub.example/api_gateway/tms/tms_msa/v0.2/classtrainingplan")
                    .params(params)
                    .execute(new JsonCallback<ClassDataBean>(ClassDataBean.class) {
                        @Override
                        public void onError(Response<ClassDataBean> response) {
                            liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                        }

                        @Override
                        public void onSuccess(Response<ClassDataBean> response) {
                            if (response != null && response.body() != null) {
                                liveData.postData(response.body());
                            }
                        }


                        @Override
                        public void onCacheSuccess(Response<ClassDataBean> response) {
                            if (response != null && response.body() != null) {
                                liveData.postData(response.body());
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            liveData.setFinish();
                        }
                    });
        }
    }

    /**
     * @param liveData 返回值
     */
    public void fetchConfig(ResultLiveData<ConfigData> liveData) {
        // The response is cached under this fixed key, independent of the URL, so changing the key
        // leaves earlier cached copies unreachable.
        String cacheKey = "spaces/codes/huaweiTenant_hiclcV001";
        OkGo.<ConfigData>get("https://api.eduhub.example/api_gateway/pams_msa/v0.1/spaces/codes/huaweiTenant_hiclc")
                .cacheKey(cacheKey)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .execute(new JsonCallback<ConfigData>(ConfigData.class) {
                    @Override
                    public void onError(Response<ConfigData> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<ConfigData> response) {
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }

                    // No onFinish override, so this method does not call setFinish; observers get
                    // data or an error only.
                    @Override
                    public void onCacheSuccess(Response<ConfigData> response) {
                        if (response != null && response.body() != null) {
                            liveData.postData(response.body());
                        }
                    }
                });
    }

    /**
     * 首页banner
     */

    public void fetchBanners(ResultLiveData<List<BannerBean>> liveData, HttpParams params, String CacheTag) {
        // Appending a fixed suffix to the caller's tag gives each tag its own cache entry; callers
        // passing the same tag share one.
        String cacheKey = CacheTag + "V001";
        OkGo.<BannerData>get("https://api.eduhub.example/api_gateway/mscms_msa/v0.1/staticcontents")
                .params(params)
                .cacheKey(cacheKey)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST).cacheTime(600000L)
                .execute(new JsonCallback<BannerData>(BannerData.class) {
                    @Override
                    public void onError(Response<BannerData> response) {
                        liveData.postError(Objects.toString(response.getException().getMessage(), response.getException().toString()));
                    }

                    @Override
                    public void onSuccess(Response<BannerData> response) {

                        // Network and cache results both go through fetchBannerLink, so each one
                        // triggers its own link lookup.
                        fetchBannerLink(response, liveData);
                    }

                    @Override
                    public void onCacheSuccess(Response<BannerData> response) {
                        fetchBannerLink(response, liveData);
                    }

                });
    }

    /**
     * 根据第一条内容获取 banner 页面地址
     */
    public final void fetchBannerLink(Response<BannerData> response, ResultLiveData<List<BannerBean>> liveData) {
        // Only the first list item is used; a null response, null body, null list or empty list
        // all skip the request and post an error with no message text.
        if (response != null && response.body() != null
                && response.body().getList() != null && response.body().getList().size() > 0) {
            // The first item's content value is inserted as a path segment, and the same value
            // plus a suffix keys the cache, so each content id caches its own link.
            String url = "https://api.eduhub.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/"
                    + response.body().getList().get(0).getContent() + "/command/getLink";
            // FIRST_CACHE_THEN_REQUEST means a cached link and then the fresh one may both reach
            // parseLinkJson, each downloading the page and posting a banner list.
            OkGo.<String>get(url)
                    .cacheKey(response.body().getList().get(0).getContent() + "V001")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .execute(new StringCallback() {
                        // Only success paths are handled here; a failed link request does not
                        // reach liveData.
                        @Override
                        public void onSuccess(Response<String> response) {
                            parseLinkJson(response.body(), liveData);
                        }

                        @Override
                        public void onCacheSuccess(Response<String> response) {
                            parseLinkJson(response.body(), liveData);
                        }
                    });

        } else {
            liveData.postError("");
        }
    }

    /**
     * 解析链接结果，成功时下载 banner 页面并解析
     */
    public final void parseLinkJson(String json, ResultLiveData<List<BannerBean>> liveData) {
        try {
            // A non-JSON string makes the constructor throw JSONException, which the catch below
            // turns into an error post.
            JSONObject jsonObject = new JSONObject(json);
            // optInt and optString fall back instead of throwing on a missing key, so a reply
            // lacking status reads as 0 and takes the failure branch.
            int status = jsonObject.optInt("status");
            String data = jsonObject.optString("data");
            String msg = jsonObject.optString("msg");
            // Only status 1 counts as success; data is then used as the page URL and, with a
            // suffix, as its cache key.
            if (status == 1) {
                ObsHttp.getInstance()
                        .url(data)
                        .cacheKey(data + "V001")
                        .method("GET")
                        .connect(new ObsHttp.CallBack<String>() {
                            @Override
                            public void onSuccess(String response) {
                                // The downloaded HTML goes through parseBannerHtml; a page without
                                // figure elements posts an empty list, not an error.
                                liveData.postData(parseBannerHtml(response));
                            }

                            @Override
                            public void onError(int code) {
                                // The numeric code is posted as its decimal text, e.g. code 404
                                // becomes the error string 404.
                                liveData.postError(code + "");
                            }
                        });
            } else {
                liveData.postError(msg);
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and posted as an error.
            Log.e("exception", e.toString());
            liveData.postError(e.toString());
        }
    }

    /**
     * 从页面的 figure 元素中取出图片、跳转链接和标题
     */
    public final List<BannerBean> parseBannerHtml(String s) {
        List<BannerBean> winList = new ArrayList<>();
        // Figures are visited in document order, so banner order matches the page; each figure
        // yields one BannerBean even if it has no image or link.
        for (Element ele : Jsoup.parse(s).select("figure")) {
            // attr returns the attribute of the first matching descendant that has it, or empty
            // text if none; e.g. <figure><a href="/p"><img
            // src="a.png"></a><figcaption>Sale</figcaption></figure> gives imgUrl a.png, href /p
            // and title Sale.
            String imgUrl = ele.select("img[src]").attr("src");
            String href = ele.select("a[href]").attr("href");
            // text() gathers the normalized text of all descendants, so every caption or link text
            // inside the figure ends up in the title.
            String title = ele.text();
            winList.add(new BannerBean(imgUrl, href, title));
        }
        return winList;
    }

}
