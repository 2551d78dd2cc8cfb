/*
 * Handles the reply to the key-to-link lookup that MessageAdapter starts when a message's content
 * is a storage key. When the reply is JSON with status 1, the data field is taken as a URL and
 * downloaded through ObsHttp. A ContentCallback wrapping this object receives the download and
 * writes the preview into the holder kept here.
 */
package app.learning.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkCallback extends StringCallback {
    /**
     * The row this lookup belongs to; it is public because ContentCallback writes the preview into
     * it.
     */
    public final BaseDataBindingHolder holder;

    public LinkCallback(MessageAdapter messageAdapter, BaseDataBindingHolder baseDataBindingHolder) {
        this.holder = baseDataBindingHolder;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response.body() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                // optInt and optString return 0 and an empty string for missing fields, so a reply
                // without a status starts no download.
                int status = jsonObject.optInt("status");
                String link = jsonObject.optString("data");
                jsonObject.optString("msg");
                if (status == 1) {
                    // fetch the message body from the resolved link
                    ObsHttp.getInstance().url(link).method("GET")
                            .connect(new ContentCallback(this));
                }
            } catch (JSONException e) {
                // A body that is not JSON only prints a stack trace, and tv_content is left
                // untouched.
                e.printStackTrace();
            }
        }
    }
}
