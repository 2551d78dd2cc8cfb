// Stand-in for OkGo 3.x com.lzy.okgo.cache.CacheEntity: one cache entry (key, time stored, data).
package com.lzy.okgo.cache;

public class CacheEntity<T> {

    private String key;
    private long localExpire;
    private T data;

    public CacheEntity() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /** The time (ms) the entry was stored. */
    public long getLocalExpire() {
        return localExpire;
    }

    public void setLocalExpire(long localExpire) {
        this.localExpire = localExpire;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** True when cacheTime (ms) is not -1 and the entry is older than it. */
    public boolean isExpire(long cacheTime, long now) {
        return cacheTime != -1 && localExpire + cacheTime < now;
    }
}
