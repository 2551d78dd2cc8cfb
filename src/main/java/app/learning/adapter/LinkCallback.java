package app.learning.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import d.o.a.d.d_2;
import d.o.a.h.a_2;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a storage-key response into a download link, then fetches the message body for the
 * captured holder.
 */
public class LinkCallback extends d_2 {
    public final BaseDataBindingHolder holder;

    public LinkCallback(MessageAdapter messageAdapter, BaseDataBindingHolder baseDataBindingHolder) {
        this.holder = baseDataBindingHolder;
    }

    @Override
    public void b(a_2<String> response) {
        // A null body is ignored, and the row keeps its current content.
        if (response.a() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.a());
                int status = jsonObject.optInt("status");
                String link = jsonObject.optString("data");
                jsonObject.optString("msg");
                // The link in data is used only when the status is 1. Any other status leaves the
                // row unchanged.
                if (status == 1) {
                    // fetch the message body from the resolved link
                    ObsHttp.getInstance().url(link).method("GET")
                            .connect(new ContentCallback(this));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
