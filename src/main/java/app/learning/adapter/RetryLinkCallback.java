/*
 * Reads a file download link from the JSON "data" field of a getLink response and downloads that
 * link through ObsHttp, cached under the link plus "V001". A network response passes the download
 * to RetryImageContentCallback, and a cached one to RetryContentCallback; both render into the row
 * held by storageCallback. StorageCallback.onCacheSuccess is what creates this callback.
 */
package app.learning.adapter;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class RetryLinkCallback extends StringCallback {
    public final StorageCallback storageCallback;

    public RetryLinkCallback(StorageCallback storageCallback) {
        this.storageCallback = storageCallback;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        super.onError(response);

    }

    @Override
    public void onSuccess(Response<String> response) {
        //请求成功后的回调，包括当前请求的数据

        if (response != null && response.body() != null) {
            // Bad JSON or any other exception is only logged, so the row keeps what it showed.
            try {
                Log.e("hhshhshhs", "3333");
                JSONObject jsonObject = new JSONObject(response.body());
                // Without a "data" key no download starts and the row is not touched.
                if (jsonObject.has("data")) {
                    String str = jsonObject.getString("data");
                    Log.e("data1", str);
                    //下载文件
                    ObsHttp.getInstance().url(str).method("GET").cacheKey(str+"V001").connect(new RetryImageContentCallback(this));
                }

            } catch (Exception e) {
                Log.e("exception", e.toString());
            }

        }


    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        if (response != null && response.body() != null) {
            // This is the same flow for a cached getLink response; only JSONException is caught on
            // this path.
            try {
                Log.e("hhshhshhs", "4444");
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.has("data")) {
                    String str = jsonObject.getString("data");
                    Log.e("data1", str);
                    //下载文件
                    ObsHttp.getInstance().url(str).method("GET").cacheKey(str+"V001").connect(new RetryContentCallback(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
