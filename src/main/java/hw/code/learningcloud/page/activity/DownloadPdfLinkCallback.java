/*
 * Handles the link request for a multi-part PDF resource. It moves the loading dialog to half way
 * and, on status 1, starts a GET of the returned URL through ObsHttp with
 * DownloadSlicePdfCallback, which holds this object to reach the activity. On any other status, a
 * parse failure or a network error, the dialog is dismissed if the activity is alive and the
 * dialog is showing. The dialog is the one SubtitleCallback created and showed before sending this
 * request.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONObject;

public class DownloadPdfLinkCallback extends StringCallback {
    public final SubtitleCallback subtitleCallback;

    public DownloadPdfLinkCallback(SubtitleCallback subtitleCallback) {
        this.subtitleCallback = subtitleCallback;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        // An empty body or a destroyed activity leaves the dialog exactly as it was.
        if (stringHttpResponse.body() == null || subtitleCallback.videoInfoCallback.activity.isDestroyed()) {
            return;
        }
        try {
            // A fixed 50 of 100 marks the link step as half of the load, and the message text is
            // set to match.
            VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).getProgressView().setProgressState(50, 100);
            VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).getMessageView().setText("50%");
            JSONObject jsonObject2 = new JSONObject(stringHttpResponse.body());
            if (jsonObject2.optInt("status") == 1) {
                final String pdfUrl = jsonObject2.getString("data");
                ObsHttp.getInstance().url(pdfUrl).method("GET").connect(new DownloadSlicePdfCallback(this));

            } else {
                // Every dismissal path uses the same guard: the activity is not destroyed, the
                // dialog exists and it is showing.
                if (!subtitleCallback.videoInfoCallback.activity.isDestroyed() && VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity) != null && VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).isShowing()) {
                    VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).dismiss();
                }
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
            if (!subtitleCallback.videoInfoCallback.activity.isDestroyed() && VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity) != null && VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).isShowing()) {
                VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).dismiss();
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (!subtitleCallback.videoInfoCallback.activity.isDestroyed() && VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity) != null && VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).isShowing()) {
            VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).dismiss();
        }
    }
}
