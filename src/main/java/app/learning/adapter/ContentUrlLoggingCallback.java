/*
 * Middle step reached from NoteStorageCallback.c. It reads the getLink response's JSON data field
 * as a URL and downloads that content through ObsHttp, using the URL plus a fixed suffix as the
 * cache key. b continues with ContentLoggingCallback and c with ContentLoggingRetryCallback. A
 * null response or missing data field stops the chain with the row untouched.
 */
package app.learning.adapter;

import android.util.Log;

import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.callback.StringCallback;

public class ContentUrlLoggingCallback extends StringCallback {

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
    public void onError(Response<String> response) {
        super.onError(response);

    }

    @Override
    public void onSuccess(Response<String> tHttpResponse) {
        // Without a response body nothing is requested, so the preview stays as it was.
        if (tHttpResponse != null && tHttpResponse.body() != null) {
            try {
                Log.e("hhshhshhs", "3333");
                JSONObject jsonObject = new JSONObject(tHttpResponse.body());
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
    public void onCacheSuccess(Response<String> tHttpResponse) {
        if (tHttpResponse != null && tHttpResponse.body() != null) {
            try {
                Log.e("hhshhshhs", "4444");
                JSONObject jsonObject = new JSONObject(tHttpResponse.body());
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
