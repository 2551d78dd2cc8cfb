/*
 * Plays a plain video chosen by ZiMuCallback. On status 1 it takes the download link from the JSON
 * reply, hides the cover and PDF layout, and shows the player view. It then sets a DataSource
 * titled with the catagory title and carrying a Referer header map, and starts playback. Replies
 * with another status are ignored and exceptions are only logged.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import com.kk.taurus.playerbase.entity.DataSource;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.PreferenceUtil;

import java.util.HashMap;

import org.json.JSONObject;

public class VideoLinkCallback extends StringCallback {
    final ZiMuCallback zimuCallback;

    VideoLinkCallback(ZiMuCallback zimuCallback) {
        this.zimuCallback = zimuCallback;
    }

    @Override
    public void onSuccess(Response<String> response) {
        if (response.body() != null) {
            // A destroyed activity stops the call. A null response.body() is ignored.
            if (zimuCallback.coursewareCallback.activity.isDestroyed()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    String data = jsonObject.getString("data");
                    // The cover and PDF layout are hidden before the player view is shown, the
                    // same order as the video branch of CoursewareCallback.
                    zimuCallback.coursewareCallback.activity.hideCover();
                    zimuCallback.coursewareCallback.activity.hidePdfLayout();
                    zimuCallback.coursewareCallback.activity.showVideoView();
                    // The link goes straight into the DataSource; unlike in CoursewareCallback, it
                    // is not stored in downloadUrl.
                    DataSource dataSource = new DataSource(data);
                    dataSource.setTitle(zimuCallback.coursewareCallback.catagory.getTitle());
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Referer", "https://www.learning.example/");
                    dataSource.setExtra(headers);
                    VideoPlayActivity.getBinding(zimuCallback.coursewareCallback.activity).videoView.setDataSource(dataSource);
                    boolean is_login = PreferenceUtil.getBoolean("is_login", false);
                    // startVideo comes after setDataSource, so the player already holds a source.
                    zimuCallback.coursewareCallback.activity.startVideo();
                }

            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
