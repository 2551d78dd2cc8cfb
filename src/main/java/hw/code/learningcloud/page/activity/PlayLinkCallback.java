/*
 * Handles the link request for a plain video listed in a configuration file. On status 1 it swaps
 * the cover and PDF layout for the video view, builds a DataSource from the returned URL with the
 * category title and a Referer header, applies any saved position and starts playback.
 * VideoInfoCallback repeats these playback steps for direct links. An empty body or a destroyed
 * activity returns at once; any other status or a parse error is only logged.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import com.kk.taurus.playerbase.entity.DataSource;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayLinkCallback extends StringCallback {
    public final SubtitleCallback subtitleCallback;

    public PlayLinkCallback(SubtitleCallback subtitleCallback) {
        this.subtitleCallback = subtitleCallback;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        if (stringHttpResponse.body() == null || subtitleCallback.videoInfoCallback.activity.isDestroyed()) {
            return;
        }
        try {
            JSONObject jsonObject1 = new JSONObject(stringHttpResponse.body());
            if (jsonObject1.optInt("status") == 1) {
                String videoUrl = jsonObject1.getString("data");
                // The cover and PDF layout are hidden before the video view is shown, so only the
                // player remains visible.
                subtitleCallback.videoInfoCallback.activity.hideCover();
                subtitleCallback.videoInfoCallback.activity.hidePdfLayout();
                subtitleCallback.videoInfoCallback.activity.showVideoView();

                DataSource dataSource = new DataSource(videoUrl);
                dataSource.setTitle(subtitleCallback.videoInfoCallback.catagory.getTitle());

                // The headers map reaches the player through setExtra, so the video request
                // carries the same Referer as the other requests in this chain.
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Referer", "https://www.elearning.example/");
                dataSource.setExtra(headers);

                VideoPlayActivity.getBinding(subtitleCallback.videoInfoCallback.activity).videoView.setDataSource(dataSource);

                try {
                    // markPosition is in seconds and becomes milliseconds, so "95" gives 95000. A
                    // JSON error or a non-numeric markPosition only skips the seek, and playback
                    // is still started.
                    JSONObject progressJsonObject = new JSONObject(subtitleCallback.videoInfoCallback.progressJson);
                    if (progressJsonObject.has("markPosition")) {
                        String markPosition = progressJsonObject.getString("markPosition");
                        subtitleCallback.videoInfoCallback.activity.seekPosition = Integer.parseInt(markPosition) * 1000;
                    }

                } catch (JSONException | NumberFormatException e) {
                    Log.e("exception", e.toString());
                }

                // Starts playback whether or not a saved position was applied.
                subtitleCallback.videoInfoCallback.activity.startVideo();
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }
}
