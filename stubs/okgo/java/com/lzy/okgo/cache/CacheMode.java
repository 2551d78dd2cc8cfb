// Stand-in for OkGo 3.x com.lzy.okgo.cache.CacheMode: how a request uses the cache.
package com.lzy.okgo.cache;

public enum CacheMode {
    /** HTTP caching only (as far as the OkHttpClient does it); the app cache is not used. */
    DEFAULT,
    /** The app cache is not used. */
    NO_CACHE,
    /** Request; when the request fails, deliver the cached body (onCacheSuccess) if there is one. */
    REQUEST_FAILED_READ_CACHE,
    /** Deliver the cached body if there is an unexpired one; request only when there is none. */
    IF_NONE_CACHE_REQUEST,
    /** Deliver the cached body first (if any), then request and deliver the fresh one. */
    FIRST_CACHE_THEN_REQUEST
}
