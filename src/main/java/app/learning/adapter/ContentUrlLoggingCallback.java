/*
 * Middle step reached from NoteStorageCallback.c. It reads the getLink response's JSON data field
 * as a URL and downloads that content through ObsHttp, using the URL plus a fixed suffix as the
 * cache key. b continues with ContentLoggingCallback and c with ContentLoggingRetryCallback. A
 * null response or missing data field stops the chain with the row untouched.
 */
package app.learning.adapter;

import android.util.Log;

import d.o.a.h.a_2;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentUrlLoggingCallback extends d.o.a.d.d_2 {

    /**
     * Holds the holder and item that the logging display callbacks write into.
     */
    public final NoteStorageCallback noteCallback;

    public ContentUrlLoggingCallback(NoteStorageCallback noteCallback) {
        this.noteCallback = noteCallback;
    }

    /**
     * Only defers to the superclass.
     */
    @Override
    public void a(a_2<String> response) {
        super.a(response);

    }

    @Override
    public void b(a_2<String> tHttpResponse) {
        // Without a response body nothing is requested, so the preview stays as it was.
        if (tHttpResponse != null && tHttpResponse.a() != null) {
            try {
                Log.e("hhshhshhs", "3333");
                JSONObject jsonObject = new JSONObject(tHttpResponse.a());
                if (jsonObject.has("data")) {
                    String obsUrl = jsonObject.getString("data");
                    Log.e("data1", obsUrl);
                    // This instance is passed on so the display step can reach noteCallback.holder
                    // and noteCallback.item.
                    ObsHttp.getInstance().url(obsUrl).method("GET").cacheKey(obsUrl + "V001").connect(new ContentLoggingCallback(this));
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }

    @Override
    public void c(a_2<String> tHttpResponse) {
        if (tHttpResponse != null && tHttpResponse.a() != null) {
            try {
                Log.e("hhshhshhs", "4444");
                JSONObject jsonObject = new JSONObject(tHttpResponse.a());
                if (jsonObject.has("data")) {
                    String obsUrl = jsonObject.getString("data");
                    Log.e("data1", obsUrl);
                    ObsHttp.getInstance().url(obsUrl).method("GET").cacheKey(obsUrl + "V001").connect(new ContentLoggingRetryCallback(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
