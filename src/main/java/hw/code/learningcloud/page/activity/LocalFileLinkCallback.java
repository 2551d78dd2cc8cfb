/*
 * Handles the link request for a single-PDF resource. On status 1 it stores the returned URL as
 * the activity's download URL, switches from the video view to the PDF layout, and starts the
 * category through VideoPlayPermissionHelper with action type 1 and an empty progress string. Any
 * other status, an empty body, a destroyed activity or a parse error leaves the screen unchanged,
 * apart from logging the exception.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import app.activity.callbacks.VideoPlayPermissionHelper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class LocalFileLinkCallback extends StringCallback {
    public final SubtitleCallback subtitleCallback;

    public LocalFileLinkCallback(SubtitleCallback subtitleCallback) {
        this.subtitleCallback = subtitleCallback;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        if (stringHttpResponse.body() != null && !subtitleCallback.videoInfoCallback.activity.isDestroyed()) {
            try {
                JSONObject jsonObject1 = new JSONObject(stringHttpResponse.body());
                if (jsonObject1.optInt("status") == 1) {
                    String pdfUrl = jsonObject1.getString("data");
                    // PdfDownloadTask takes its source from the activity's download URL, and this
                    // line sets that URL.
                    subtitleCallback.videoInfoCallback.activity.downloadUrl = pdfUrl;
                    subtitleCallback.videoInfoCallback.activity.isPlayingVideo = false;
                    subtitleCallback.videoInfoCallback.activity.keepPdfLayout = true;
                    subtitleCallback.videoInfoCallback.activity.hideVideoView();
                    subtitleCallback.videoInfoCallback.activity.showPdfLayout();
                    VideoPlayPermissionHelper.startCatagoryWithPermission(subtitleCallback.videoInfoCallback.activity, subtitleCallback.videoInfoCallback.catagory, "", 1);
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
