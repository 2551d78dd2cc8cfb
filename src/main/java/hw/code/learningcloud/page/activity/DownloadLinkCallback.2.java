package hw.code.learningcloud.page.activity;

import android.util.Log;

import d.o.a.d.d_2;
import d.o.a.h.a_2;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONObject;

/**
 * Resolves the link for a multi-page PDF and downloads it over ObsHttp. Any failure closes the
 * loading dialog that SubtitleCallback opened.
 */
public class DownloadLinkCallback extends d_2 {
    public final SubtitleCallback subtitleCallback;

    public DownloadLinkCallback(SubtitleCallback subtitleCallback) {
        this.subtitleCallback = subtitleCallback;
    }

    @Override
    public void b(a_2<String> stringHttpResponse) {
        if (stringHttpResponse.a() == null || subtitleCallback.videoInfoCallback.activity.isDestroyed()) {
            return;
        }
        try {
            // The bar is set to 50 of 100 as soon as a response arrives, before parsing, so the
            // dialog reads half done even if parsing then fails.
            VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).getProgressView().setProgressState(50, 100);
            VideoPlayActivity.getPdfConfig(subtitleCallback.videoInfoCallback.activity).getPercentView().setText("50%");
            JSONObject jsonObject2 = new JSONObject(stringHttpResponse.a());
            if (jsonObject2.optInt("status") == 1) {
                final String pdfUrl = jsonObject2.getString("data");
                ObsHttp.getInstance().url(pdfUrl).method("GET").connect(new ObsDownloadCallback(this));

            } else {
                // A status other than 1 ends the flow. The dialog is dismissed only while the
                // activity is alive and the dialog is showing.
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
}
