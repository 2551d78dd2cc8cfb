// Stand-in for OkGo 3.x com.lzy.okgo.request.base.Request: the common part of a request - url,
// headers, params, cache settings - and execute(callback), which sends it through OkHttp
// (enqueue), honours the cache mode, and delivers the callbacks on the main thread.
package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.db.CacheManager;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.utils.HttpUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected CacheMode cacheMode = CacheMode.NO_CACHE;
    protected String cacheKey;
    protected long cacheTime = -1;

    public Request(String url) {
        this.url = url;
    }

    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    public R params(HttpParams params) {
        if (params != null) {
            this.params.urlParamsMap.putAll(params.urlParamsMap);
            this.params.fileParamsMap.putAll(params.fileParamsMap);
        }
        return (R) this;
    }

    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        params.put(key, value);
        return (R) this;
    }

    public R params(String key, File file) {
        params.put(key, file);
        return (R) this;
    }

    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    public R cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return (R) this;
    }

    /** How long (ms) a cached body stays valid; -1 (the default) means no expiry. */
    public R cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return (R) this;
    }

    /** The HTTP method name. */
    protected abstract String method();

    /** True when the text params go into the query string rather than the body. */
    protected abstract boolean paramsInQuery();

    /** The body to send, or null for a request without one. */
    protected abstract RequestBody generateRequestBody();

    private HttpUrl generateUrl() {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("invalid url: " + url);
        }
        if (!paramsInQuery()) {
            return parsed;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        return builder.build();
    }

    private okhttp3.Request generateRequest() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(generateUrl());
        HttpHeaders common = OkGo.getInstance().getCommonHeaders();
        for (String name : common.getNames()) {
            if (headers.get(name) == null) {
                builder.header(name, common.get(name));
            }
        }
        for (String name : headers.getNames()) {
            builder.header(name, headers.get(name));
        }
        builder.method(method(), generateRequestBody());
        return builder.build();
    }

    /**
     * Sends the request. The callback's type is taken as the request's type (callers often leave
     * the request's type argument out).
     */
    public <C> void execute(AbsCallback<C> callback) {
        run((AbsCallback<T>) (AbsCallback<?>) callback);
    }

    private void run(final AbsCallback<T> callback) {
        callback.onStart(this);
        final okhttp3.Request request;
        try {
            request = generateRequest();
        } catch (RuntimeException e) {
            HttpUtils.runOnUiThread(() -> {
                callback.onError(Response.<T>error(null, e));
                callback.onFinish();
            });
            return;
        }
        // OkGo's default key is the URL plus all text params, even those sent in a POST body; this
        // stub's key is the sent URL, so body params are left out of it.
        final String key = cacheKey != null ? cacheKey : request.url().toString();
        // In OkGo, DEFAULT also uses the app cache, revalidating with the stored ETag and
        // Last-Modified headers and serving the cached body on a 304; here DEFAULT behaves like
        // NO_CACHE.
        final boolean useCache = cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE
                || cacheMode == CacheMode.IF_NONE_CACHE_REQUEST
                || cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST;
        final Response<T> cached = useCache ? readCache(key, request, callback) : null;

        if (cached != null && cacheMode == CacheMode.IF_NONE_CACHE_REQUEST) {
            HttpUtils.runOnUiThread(() -> {
                callback.onCacheSuccess(cached);
                callback.onFinish();
            });
            return;
        }
        if (cached != null && cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            HttpUtils.runOnUiThread(() -> callback.onCacheSuccess(cached));
        }

        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, cached, null, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                // OkGo treats only 404 and codes from 500 up as errors and passes other codes to
                // convertResponse; this stub fails every non-2xx response.
                if (!raw.isSuccessful()) {
                    raw.close();
                    fail(callback, cached, raw, new IOException("HTTP " + raw.code() + " " + raw.message()));
                    return;
                }
                T body;
                try {
                    // The stub caches the raw body text and converts it again on read; OkGo caches
                    // the converted body itself.
                    if (useCache) {
                        ResponseBody rawBody = raw.body();
                        String text = rawBody == null ? null : rawBody.string();
                        body = callback.convertResponse(withBody(raw, text));
                        CacheEntity<String> entity = new CacheEntity<>();
                        entity.setKey(key);
                        entity.setData(text);
                        CacheManager.getInstance().replace(entity);
                    } else {
                        body = callback.convertResponse(raw);
                    }
                } catch (Throwable t) {
                    raw.close();
                    fail(callback, cached, raw, t);
                    return;
                }
                final Response<T> response = Response.success(body, raw);
                HttpUtils.runOnUiThread(() -> {
                    callback.onSuccess(response);
                    callback.onFinish();
                });
            }
        });
    }

    private void fail(AbsCallback<T> callback, Response<T> cached, okhttp3.Response raw, Throwable t) {
        final Response<T> error = Response.error(raw, t);
        HttpUtils.runOnUiThread(() -> {
            if (cached != null && cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                callback.onCacheSuccess(cached);
            } else {
                callback.onError(error);
            }
            callback.onFinish();
        });
    }

    /** The unexpired cached body under key, converted by the callback, or null. */
    private Response<T> readCache(String key, okhttp3.Request request, AbsCallback<T> callback) {
        CacheEntity<?> entity = CacheManager.getInstance().get(key);
        if (entity == null || !(entity.getData() instanceof String)
                || entity.isExpire(cacheTime, System.currentTimeMillis())) {
            return null;
        }
        okhttp3.Response raw = new okhttp3.Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(200)
                .message("OK")
                .body(ResponseBody.create((String) entity.getData(), (MediaType) null))
                .build();
        try {
            return Response.success(callback.convertResponse(raw), raw);
        } catch (Throwable t) {
            return null;
        }
    }

    private static okhttp3.Response withBody(okhttp3.Response raw, String text) {
        ResponseBody old = raw.body();
        MediaType type = old == null ? null : old.contentType();
        return raw.newBuilder().body(text == null ? null : ResponseBody.create(text, type)).build();
    }
}
