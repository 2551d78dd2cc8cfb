package hw.code.learningcloud;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.lzy.okgo.OkGo;

import hw.code.learningcloud.base.utils.AES;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.base.utils.ProperTies;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's start-up: the preferences file, OkGo with the stored access token as the
 * Authorization header of every request that names none, and FileDownloader.
 *
 * <p>The setting "app.baseUrl" (a Java system property; when that is unset, the environment
 * variable APP_BASE_URL) points every request at another server: when it holds a base URL such as
 * "http://127.0.0.1:8080", OkGo requests, ObsHttp / ObsInputHttp connections (through rewriteUrl)
 * and FileDownloader downloads go to that scheme, host and port, with their own path (after the
 * base URL's path, if it has one) and query. Unset, every URL is used as written.
 */
public class BaseApplication extends Application {

    /**
     * Whether videos may play over a mobile network without asking; nothing in the app sets it.
     */
    public static boolean playOnMobileNetwork;

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        PreferenceUtil.init(this, "hw_learning_cloud");

        // The setting is read on every request, so it may be set after start-up; so is the stored
        // access token, which a login stores and a logout or cancellation clears.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            Request.Builder moved = request.newBuilder().url(rewrite(request.url()));
            String token = storedToken();
            if (request.header("Authorization") == null && !TextUtils.isEmpty(token)) {
                moved.header("Authorization", "Bearer " + token);
            }
            return chain.proceed(moved.build());
        });
        OkGo.getInstance().init(this).setOkHttpClient(builder.build());

        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(url -> new FileDownloadUrlConnection(rewriteUrl(url)))
                .commit();
    }

    /**
     * The access token the login screens stored (AES-encrypted), or "" when there is none.
     */
    private String storedToken() {
        String accessToken = PreferenceUtil.getString("access_token_n", "");
        return TextUtils.isEmpty(accessToken) ? "" : AES.decrypt(accessToken, ProperTies.getAESKey(this));
    }

    /**
     * The base URL from the setting, or null when it is unset or not an http(s) URL.
     */
    private static HttpUrl baseUrl() {
        String value = System.getProperty("app.baseUrl");
        if (TextUtils.isEmpty(value)) {
            value = System.getenv("APP_BASE_URL");
        }
        return TextUtils.isEmpty(value) ? null : HttpUrl.parse(value);
    }

    private static HttpUrl rewrite(HttpUrl url) {
        HttpUrl base = baseUrl();
        if (base == null) {
            return url;
        }
        HttpUrl.Builder builder = url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port());
        String basePath = base.encodedPath();
        if (!"/".equals(basePath)) {
            builder.encodedPath(basePath.replaceAll("/+$", "") + url.encodedPath());
        }
        return builder.build();
    }

    /**
     * url moved to the base URL of the "app.baseUrl" setting, path and query kept; url itself when
     * the setting is unset or url is not an http(s) URL.
     */
    public static String rewriteUrl(String url) {
        HttpUrl parsed = url == null ? null : HttpUrl.parse(url);
        return parsed == null || baseUrl() == null ? url : rewrite(parsed).toString();
    }
}
