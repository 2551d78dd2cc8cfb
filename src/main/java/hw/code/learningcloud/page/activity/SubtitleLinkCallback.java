/*
 * Reads the download link from the JSON reply of the key lookup started by SubtitleUrlCallback. On
 * status 1 it starts playback through VideoPlayPermissionHelper with the activity and catagory
 * held by videoInfoCallback, the link, the derived key, the base name and the raw body. Non-1
 * replies are ignored and parse errors are only logged.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import app.activity.callbacks.VideoPlayPermissionHelper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

/**
 * Subtitle-chain twin of QiePianLinkCallback. It passes mode 1 and videoInfoCallback.progressJson to
 * startPlayWithPermission.
 */
public class SubtitleLinkCallback extends StringCallback {
    final SubtitleUrlCallback subtitleUrlCallback;
    /**
     * Key derived from the raw body, forwarded as the fourth argument of the playback call.
     */
    private final String qiePianUrl;
    /**
     * Raw body that SubtitleUrlCallback received, forwarded unchanged.
     */
    private final String rawUrl;

    SubtitleLinkCallback(SubtitleUrlCallback subtitleUrlCallback, String qiePianUrl, String rawUrl) {
        this.subtitleUrlCallback = subtitleUrlCallback;
        this.qiePianUrl = qiePianUrl;
        this.rawUrl = rawUrl;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // A null response.body() is ignored. A destroyed activity stops the call.
        if (response.body() != null) {
            if (subtitleUrlCallback.subtitleCallback.videoInfoCallback.activity.isDestroyed()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    String data = jsonObject.getString("data");
                    // The argument order matches QiePianLinkCallback, and only the last two values
                    // differ. Keep the two calls in step when the argument list changes.
                    VideoPlayPermissionHelper.startPlayWithPermission(subtitleUrlCallback.subtitleCallback.videoInfoCallback.activity,
                            subtitleUrlCallback.subtitleCallback.videoInfoCallback.catagory,
                            data,
                            qiePianUrl,
                            subtitleUrlCallback.baseName,
                            rawUrl,
                            1,
                            subtitleUrlCallback.subtitleCallback.videoInfoCallback.progressJson
                            );
                }

            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
