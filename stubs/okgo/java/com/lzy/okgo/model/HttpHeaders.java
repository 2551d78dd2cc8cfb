// Stand-in for OkGo 3.x com.lzy.okgo.model.HttpHeaders: an ordered set of header names and values.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Set;

public class HttpHeaders {

    private final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public HttpHeaders() {
    }

    public synchronized void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    public synchronized String remove(String key) {
        return headersMap.remove(key);
    }

    public synchronized String get(String key) {
        return headersMap.get(key);
    }

    public synchronized Set<String> getNames() {
        // This stub hands back a copy of the names; OkGo 3.x returns the map's live key set.
        return new java.util.LinkedHashSet<>(headersMap.keySet());
    }
}
