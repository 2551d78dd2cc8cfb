/*
 * Builds and runs one HTTP request against a configured URL, with an optional cache in OkGo's
 * CacheManager keyed by cacheKey. A caller chains getInstance, url, method and, if wanted,
 * cacheKey. It then calls connect for a string body, connectStream for the raw InputStream, or
 * connect2 to save the body to a file. A cache hit calls the callback at once; otherwise a new
 * thread opens an HttpURLConnection and posts onSuccess or onError back through
 * HttpUtils.runOnUiThread. If the URL or method is empty, none of the connect methods does
 * anything and no callback fires.
 */
package hw.code.learningcloud.base.utils;

import android.os.Environment;
import android.text.TextUtils;
import hw.code.learningcloud.BaseApplication;
import android.util.Log;

import com.lzy.okgo.cache.CacheEntity;

import com.lzy.okgo.db.CacheManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import com.lzy.okgo.utils.HttpUtils;

public class ObsHttp {
    /**
     * Overwritten by every getInstance call, so it holds the most recently created builder.
     */
    public static ObsHttp instance;

    /**
     * These fields are read by the worker thread after connect returns, so calling a setter again
     * on the same object can change a request that has not yet started.
     */
    public String oUrl;
    public String method;
    public String key;

    /**
     * Returns a fresh builder on each call rather than reusing the stored one, so settings never
     * carry over between requests.
     */
    public static ObsHttp getInstance() {
        instance = new ObsHttp();
        return instance;
    }

    public ObsHttp url(String url) {
        this.oUrl = url;
        return this;
    }

    public ObsHttp method(String method) {
        this.method = method;
        return this;
    }

    public ObsHttp cacheKey(String key) {
        this.key = key;
        return this;
    }

    public void connect(CallBack callBack) {
        if (!TextUtils.isEmpty(oUrl) && !TextUtils.isEmpty(method)) {
            if (!TextUtils.isEmpty(key)) {
                CacheEntity cacheEntity = CacheManager.getInstance().get(key);
                // A hit needs the cached data to be a non-empty string; the cast to CharSequence
                // throws ClassCastException if the key holds another type, such as a stream stored
                // by connectStream, so the two paths must not share keys.
                if (cacheEntity != null && !TextUtils.isEmpty((CharSequence) cacheEntity.getData())) {
                    // On a hit onSuccess runs synchronously on the caller's thread, before connect
                    // returns, unlike the network path, which posts to the UI thread.
                    callBack.onSuccess(cacheEntity.getData());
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

    /**
     * Same flow as connect, but only a cached stream counts as a hit.
     */
    public void connectStream(CallBack callBack) {
        if (!TextUtils.isEmpty(oUrl) && !TextUtils.isEmpty(method)) {
            if (!TextUtils.isEmpty(key)) {
                CacheEntity cacheEntity = CacheManager.getInstance().get(key);
                if (cacheEntity != null && cacheEntity.getData() instanceof InputStream) {
                    callBack.onSuccess(cacheEntity.getData());
                } else {
                    //do connect
                    doStreamPost(callBack);
                }
            } else {
                //connect
                doStreamPost(callBack);
            }

        }

    }

    /**
     * Always goes to the network, with no cache lookup or storage, and writes the body to fileName
     * under the external storage directory.
     */
    public void connect2(CallBack callBack, String fileName) {
        if (!TextUtils.isEmpty(oUrl) && !TextUtils.isEmpty(method)) {
            //do connect
            doPostFile(callBack, fileName);
        }

    }

    private void doStreamPost(final CallBack callBack) {
        new Thread(() -> {
            try {
                // Every request goes through BaseApplication.rewriteUrl first and carries a fixed
                // Referer header; setRequestMethod throws for an unknown method name, which lands
                // in the catch and reports -1.
                URL url = new URL(BaseApplication.rewriteUrl(oUrl));
                HttpURLConnection s = (HttpURLConnection) url.openConnection();
                s.setRequestMethod(method);
                s.setRequestProperty("Referer", "https://cn.learncloud.example/");
                s.connect();

                int responseCode = s.getResponseCode();
                // Only 200 counts as success; other 2xx codes such as 204 go to onError with that
                // code.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // The stream object itself is cached and passed to onSuccess unread and
                    // unclosed, so the callback owns reading and closing it.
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
                // Failures such as a bad URL or a network error are logged and reported to onError
                // with -1, the code HttpURLConnection uses when no valid response code exists.
                Log.e("exception", e.toString());
                HttpUtils.runOnUiThread(() -> callBack.onError(-1));
            }
        }).start();
    }

    private void doPost(final CallBack callBack) {
        new Thread(() -> {
            InputStream inputStream = null;
            String line = null;
            try {
                URL url = new URL(BaseApplication.rewriteUrl(oUrl));
                HttpURLConnection s = (HttpURLConnection) url.openConnection();
                s.setRequestMethod(method);
                s.setRequestProperty("Referer", "https://cn.learncloud.example/");
                s.connect();

                int responseCode = s.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = s.getInputStream();
                    // The whole body is read into one string before the callback, and that same
                    // string is both cached and delivered.
                    line = FileUtils.is2String(inputStream);
                    if (!TextUtils.isEmpty(key)) {
                        CacheEntity<String> cacheEntity = new CacheEntity<>();
                        cacheEntity.setKey(key);
                        cacheEntity.setData(line);
                        CacheManager.getInstance().replace(cacheEntity);
                    }
                    // Copied into an effectively final local because the lambda cannot capture
                    // line, which is reassigned.
                    String finalLine = line;
                    HttpUtils.runOnUiThread(() -> callBack.onSuccess(finalLine));

                } else {
                    HttpUtils.runOnUiThread(() -> {
                        callBack.onError(responseCode);
                    });
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
                HttpUtils.runOnUiThread(() -> callBack.onError(-1));
            } finally {
                // Runs after success, an error code or an exception alike; on a non-200 response
                // inputStream is still null, so nothing is closed.
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.e("exception", e.toString());
                    }
                }
            }
        }).start();
    }

    private void doPostFile(final CallBack callBack, String fileName) {
        new Thread(() -> {
            InputStream inputStream = null;
            try {
                URL url = new URL(BaseApplication.rewriteUrl(oUrl));
                HttpURLConnection s = (HttpURLConnection) url.openConnection();
                s.setRequestMethod(method);
                s.setRequestProperty("Referer", "https://cn.learncloud.example/");
                s.connect();

                int responseCode = s.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    inputStream = s.getInputStream();
                    // If external storage is not mounted, nothing is written, and onError is
                    // called with -1.
                    if (Environment.getExternalStorageState().equals(
                            Environment.MEDIA_MOUNTED)) {
                        // The target is the external storage root plus a fixed folder plus
                        // fileName, e.g. "a.pdf" gives <root>/HWPDF/.nomedia/a.pdf; a failure
                        // inside copyFile reaches the catch and onError(-1).
                        String savePath = Environment.getExternalStorageDirectory() + "/HWPDF/.nomedia/";
                        FileUtils.copyFile(inputStream, savePath + fileName);
                        HttpUtils.runOnUiThread(() -> callBack.onSuccess("success"));
                    } else {
                        HttpUtils.runOnUiThread(() -> callBack.onError(-1));
                    }

                } else {
                    HttpUtils.runOnUiThread(() -> {
                        callBack.onError(responseCode);
                    });
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
                HttpUtils.runOnUiThread(() -> callBack.onError(-1));
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Log.e("exception", e.toString());
                    }
                }
            }
        }).start();
    }

    /**
     * The connect methods take this interface raw, so T is effectively Object: onSuccess receives
     * a String from connect, an InputStream from connectStream and the literal "success" from
     * connect2.
     */
    public interface CallBack<T> {
        // 成功后的回调方法
        void onSuccess(T data);

        // 失败后的回调方法
        void onError(int code);
    }
}
