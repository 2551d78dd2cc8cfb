/*
 * Middle step of the preview chain, turning the getLink response for the chosen storage key into a
 * content download. Both b and c read the JSON data field as a URL and fetch it through ObsHttp,
 * using the URL plus a fixed suffix as the cache key. b hands the body to ContentDisplayCallback
 * and c hands it to ContentDisplayRetryCallback, which display it the same way.
 */
package app.learning.adapter;

import android.util.Log;

import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;
import com.lzy.okgo.callback.StringCallback;

public class ContentUrlCallback extends StringCallback {

    /**
     * Carries the row holder and item through to the display callbacks.
     */
    public final NoteStorageCallback noteCallback;

    public ContentUrlCallback(NoteStorageCallback noteCallback) {
        this.noteCallback = noteCallback;
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onError(Response<String> response) {
        super.onError(response);

    }

    @Override
    public void onSuccess(Response<String> tHttpResponse) {
        // A null response or body does nothing, so the row keeps its current preview.
        if (tHttpResponse != null && tHttpResponse.body() != null) {
            try {
                Log.e("hhshhshhs", "1111");
                JSONObject jsonObject = new JSONObject(tHttpResponse.body());
                if (jsonObject.has("data")) {
                    String obsUrl = jsonObject.getString("data");

                    Log.e("datahhs1", obsUrl);

                    // The display callback gets this instance so it can reach the holder and item
                    // through noteCallback.
                    ObsHttp.getInstance().url(obsUrl).method("GET").cacheKey(obsUrl + "V001").connect(new ContentDisplayCallback(this));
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
                Log.e("hhshhshhs", "2222");
                JSONObject jsonObject = new JSONObject(tHttpResponse.body());
                if (jsonObject.has("data")) {
                    String obsUrl = jsonObject.getString("data");
                    Log.e("data1", obsUrl);
                    ObsHttp.getInstance().url(obsUrl).method("GET").cacheKey(obsUrl + "V001").connect(new ContentDisplayRetryCallback(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
