/*
 * Second step of the sliced-PDF path chosen by ZiMuCallback. It moves the loading dialog to 50%,
 * reads the download link from the JSON reply and fetches that link through ObsHttp, handing the
 * body to SlicePdfCallback. On a non-1 status, a parse error or a network error it closes the
 * dialog instead. Each close happens only if the activity is alive and the dialog exists and is
 * showing.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;

import org.json.JSONObject;

public class PdfLinkCallback extends StringCallback {
    /**
     * SlicePdfCallback uses this link to get back to the activity.
     */
    final ZiMuCallback zimuCallback;

    PdfLinkCallback(ZiMuCallback zimuCallback) {
        this.zimuCallback = zimuCallback;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // When response.body() is null, the method returns and the dialog is left as it is.
        if (response.body() != null) {
            if (zimuCallback.coursewareCallback.activity.isDestroyed()) {
                return;
            }
            try {
                // ZiMuCallback stores the dialog before this request is sent. Any exception from
                // here on lands in the catch block, which closes the dialog.
                VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity).getProgressView().setProgressState(50.0f, 100);
                VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity).getMessageView().setText("50%");
                JSONObject jsonObject = new JSONObject(response.body());
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    String data = jsonObject.getString("data");
                    // The progress stays at 50% until SlicePdfCallback sets it to 100%.
                    ObsHttp.getInstance()
                            .url(data)
                            .method("GET")
                            .connect(new SlicePdfCallback(this));
                } else {
                    if (!zimuCallback.coursewareCallback.activity.isDestroyed()) {
                        if (VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity) != null) {
                            if (VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity).isShowing()) {
                                VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity).dismiss();
                            }
                        }
                    }
                }

            } catch (Exception e) {
                Log.e("exception", e.toString());
                if (!zimuCallback.coursewareCallback.activity.isDestroyed()) {
                    if (VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity) != null) {
                        if (VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity).isShowing()) {
                            VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity).dismiss();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onError(Response<String> response) {
        // The base handling runs first. The dialog is then closed so it does not stay on screen
        // after a failed request.
        super.onError(response);
        if (!zimuCallback.coursewareCallback.activity.isDestroyed()) {
            if (VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity) != null) {
                if (VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity).isShowing()) {
                    VideoPlayActivity.getPdfConfig(zimuCallback.coursewareCallback.activity).dismiss();
                }
            }
        }
    }
}
