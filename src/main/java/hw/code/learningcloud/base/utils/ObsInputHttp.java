/*
 * Fetches a URL on a background thread and hands the response InputStream to a CallBack typed for
 * streams. When a cacheKey is set, it also caches the stream object in OkGo's CacheManager.
 * Callers chain getInstance, url, method and, if wanted, cacheKey, then call connect. Nothing
 * happens, and no callback fires, when the URL or method is empty.
 */
package hw.code.learningcloud.base.utils;

import android.text.TextUtils;
import hw.code.learningcloud.BaseApplication;
import android.util.Log;

import com.lzy.okgo.cache.CacheEntity;

import com.lzy.okgo.db.CacheManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import com.lzy.okgo.utils.HttpUtils;

public class ObsInputHttp {
    public static ObsInputHttp instance;

    public String oUrl;
    public String method;
    public String key;

    /**
     * Each call creates a new builder and replaces the stored one, so no settings carry over.
     */
    public static ObsInputHttp getInstance() {
        instance = new ObsInputHttp();
        return instance;
    }

    public ObsInputHttp url(String url) {
        this.oUrl = url;
        return this;
    }

    public ObsInputHttp method(String method) {
        this.method = method;
        return this;
    }

    public ObsInputHttp cacheKey(String key) {
        this.key = key;
        return this;
    }

    public void connect(CallBack callBack) {
        if (!TextUtils.isEmpty(oUrl) && !TextUtils.isEmpty(method)) {
            if (!TextUtils.isEmpty(key)) {
                CacheEntity cacheEntity = CacheManager.getInstance().get(key);
                // Any non-null cached data is a hit and is cast to InputStream, which throws
                // ClassCastException if the key holds another type; a hit calls onSuccess at once
                // on the caller's thread.
                if (cacheEntity != null && cacheEntity.getData() != null) {
                    callBack.onSuccess((InputStream) cacheEntity.getData());
                } else {
                    //do connect
                    doPost(callBack);
                }
            } else {
                //connect
                doPost(callBack);
            }

        }

    }

    private void doPost(final CallBack callBack) {
        new Thread(() -> {
            try {
                URL url = new URL(BaseApplication.rewriteUrl(oUrl));
                HttpURLConnection s = (HttpURLConnection) url.openConnection();
                s.setRequestMethod(method);
                s.setRequestProperty("Referer", "https://cn.learncloud.example/");
                s.connect();

                // Only 200 is success; every other code goes to onError. Exceptions are logged
                // and reach onError with -1.
                int responseCode = s.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // The stream is cached and delivered unread and is never closed here, so the
                    // callback is responsible for consuming and closing it.
                    InputStream inputStream = s.getInputStream();
                    if (!TextUtils.isEmpty(key)) {
                        CacheEntity<InputStream> cacheEntity = new CacheEntity<>();
                        cacheEntity.setKey(key);
                        cacheEntity.setData(inputStream);
                        CacheManager.getInstance().replace(cacheEntity);
                    }
                    HttpUtils.runOnUiThread(() -> callBack.onSuccess(inputStream));

                } else {
                    HttpUtils.runOnUiThread(() -> {
                        callBack.onError(responseCode);
                    });
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
                HttpUtils.runOnUiThread(() -> callBack.onError(-1));
            }
        }).start();
    }

    /**
     * Network results reach these methods on the UI thread through HttpUtils.runOnUiThread;
     * onError gets the HTTP status or -1.
     */
    public interface CallBack {
        // 成功后的回调方法
        void onSuccess(InputStream data);

        // 失败后的回调方法
        void onError(int code);
    }
}
