// Stand-in for OkGo 3.x com.lzy.okgo.utils.HttpUtils: runOnUiThread posts to the main thread;
// guessMimeType gives the content type that goes with a file name.
package com.lzy.okgo.utils;

import android.os.Handler;
import android.os.Looper;

import java.net.URLConnection;

import okhttp3.MediaType;

public class HttpUtils {

    private HttpUtils() {
    }

    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The MIME type for the file name's extension, application/octet-stream when unknown. */
    public static MediaType guessMimeType(String fileName) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }
}
