/*
 * Handles the download-link reply for a single PDF chosen by ZiMuCallback. On status 1 it stores
 * the link as the activity's downloadUrl, switches the screen to the PDF layout and opens the item
 * through VideoPlayPermissionHelper. Replies with any other status are ignored.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import app.activity.callbacks.VideoPlayPermissionHelper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.json.JSONObject;

public class PdfFallbackCallback extends StringCallback {
    final ZiMuCallback zimuCallback;

    PdfFallbackCallback(ZiMuCallback zimuCallback) {
        this.zimuCallback = zimuCallback;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // Returns before any parsing when the body is null or the activity is destroyed.
        if (response.body() == null || zimuCallback.coursewareCallback.activity.isDestroyed()) {
            return;
        }
        // A response.body() that is not valid JSON throws here; the error is only logged.
        try {
            JSONObject jsonObject = new JSONObject(response.body());
            int status = jsonObject.optInt("status");
            if (status == 1) {
                String data = jsonObject.getString("data");
                zimuCallback.coursewareCallback.activity.downloadUrl = data;
                zimuCallback.coursewareCallback.activity.isPlayingVideo = false;
                zimuCallback.coursewareCallback.activity.keepPdfLayout = true;
                zimuCallback.coursewareCallback.activity.hideVideoView();
                zimuCallback.coursewareCallback.activity.showPdfLayout();
                // This is the same call as the PDF branch of CoursewareCallback, now with the
                // resolved link held in downloadUrl.
                VideoPlayPermissionHelper.startCatagoryWithPermission(zimuCallback.coursewareCallback.activity, zimuCallback.coursewareCallback.catagory, "", 1);
            }
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }
}
