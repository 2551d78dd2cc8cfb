/*
 * Handles the getLink reply for a note's stored file: the reply is a JSON object whose "data" is a
 * download URL, which is then fetched with a cache key of that URL plus "V001". The callback
 * passes itself on, so the content callbacks reach the row holder and the note through
 * storageCallback. A reply without "data" downloads nothing, and an unparsable body is logged.
 */
package app.learning.adapter;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the getLink response for a note's stored file and downloads the link in "data" through
 * ObsHttp. A fresh link goes to ImageContentCallback and a cached one goes to NoteContentCallback;
 * both render the same way.
 */
public class NoteLinkCallback extends StringCallback {
    /**
     * NoteContentCallback reads the row holder and the note through this field.
     */
    public final StorageCallback storageCallback;

    public NoteLinkCallback(StorageCallback storageCallback) {
        this.storageCallback = storageCallback;
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<String> response) {
        // An error only runs the base handling; the row is not changed.
        super.onError(response);

    }

    @Override
    public void onSuccess(Response<String> response) {
        //请求成功后的回调，包括当前请求的数据

        if (response != null && response.body() != null) {
            try {
                Log.e("hhshhshhs", "1111");
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.has("data")) {
                    String str = jsonObject.getString("data");
                    Log.e("datahhs1", str);
                    // The cache key is built from the link itself, so a different link is a
                    // different cache entry.
                    ObsHttp.getInstance().url(str).method("GET").cacheKey(str + "V001").connect(new ImageContentCallback(this));
                }

            } catch (Exception e) {
                Log.e("exception", e.toString());
            }

        }


    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        if (response != null && response.body() != null) {
            try {
                Log.e("hhshhshhs", "2222");
                JSONObject jsonObject = new JSONObject(response.body());
                if (jsonObject.has("data")) {
                    String str = jsonObject.getString("data");
                    Log.e("data1", str);
                    //下载文件
                    ObsHttp.getInstance().url(str).method("GET").cacheKey(str + "V001").connect(new NoteContentCallback(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
