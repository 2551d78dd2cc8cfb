/*
 * Final step of the segmented-video (m3u8) path in the courseware chain. QiePianUrlCallback passes
 * in the derived key and the raw ObsHttp body. This callback reads the download link from the JSON
 * reply and hands everything to VideoPlayPermissionHelper.startPlayWithPermission with mode 0 and
 * an empty progress string. Only status 1 leads to playback; other replies and parse errors do
 * nothing visible.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import app.activity.callbacks.VideoPlayPermissionHelper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class QiePianLinkCallback extends StringCallback {
    final QiePianUrlCallback qiePianUrlCallback;
    /**
     * Key derived by ToolUtils.getQiePianUrl from the raw body; it was also the object key of the
     * link lookup.
     */
    private final String qiePianUrl;
    /**
     * Raw body of the ObsHttp fetch, forwarded unchanged.
     */
    private final String rawUrl;

    QiePianLinkCallback(QiePianUrlCallback qiePianUrlCallback, String qiePianUrl, String rawUrl) {
        this.qiePianUrlCallback = qiePianUrlCallback;
        this.qiePianUrl = qiePianUrl;
        this.rawUrl = rawUrl;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // A null response.body() is ignored. The destroyed check stops any work on an activity that
        // has already finished.
        if (response.body() != null) {
            if (qiePianUrlCallback.zimuCallback.coursewareCallback.activity.isDestroyed()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    String data = jsonObject.getString("data");
                    VideoPlayPermissionHelper.startPlayWithPermission(qiePianUrlCallback.zimuCallback.coursewareCallback.activity,
                            qiePianUrlCallback.zimuCallback.coursewareCallback.catagory,
                            data,
                            qiePianUrl,
                            qiePianUrlCallback.baseName,
                            rawUrl,
                            0,
                            "");
                }

            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
