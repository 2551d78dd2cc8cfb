/*
 * Handles the first reply when a course item is opened. It reads a JSON reply whose data field is
 * a download URL and stores that URL on the activity. A URL containing "configuration" is fetched
 * again through ObsHttp and handed to ZiMuCallback, which picks the real media path. Any other URL
 * is shown at once, either as a PDF through VideoPlayPermissionHelper or as a video in the
 * activity's player view. A status other than 1 shows the server's msg as a toast.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import app.activity.callbacks.VideoPlayPermissionHelper;

import com.kk.taurus.playerbase.entity.DataSource;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.videoplay.CatagoryBean;

import java.util.HashMap;

import org.json.JSONObject;

public class CoursewareCallback extends StringCallback {
    /**
     * Activity whose fields and views every callback in this chain reads and writes; later
     * callbacks reach it through coursewareCallback.activity.
     */
    final VideoPlayActivity activity;
    /**
     * Course item being opened. Its resource type picks PDF or video, and its title labels the
     * player.
     */
    final CatagoryBean catagory;

    CoursewareCallback(VideoPlayActivity videoPlayActivity, CatagoryBean catagory) {
        this.activity = videoPlayActivity;
        this.catagory = catagory;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // A null response.body() is ignored. A destroyed activity stops the call.
        if (response.body() != null) {
            if (activity.isDestroyed()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int status = jsonObject.optInt("status");
                if (status == 1) {
                    String data = jsonObject.getString("data");
                    activity.downloadUrl = data;
                    // Any URL containing "configuration", which includes every
                    // "configuration.json" URL, takes this path. This callback is passed along so
                    // that later steps can reach activity and catagory.
                    if (VideoPlayActivity.getDownloadUrl(activity).contains("configuration.json") || VideoPlayActivity.getDownloadUrl(activity).contains("configuration")) {
                        ObsHttp.getInstance()
                                .url(VideoPlayActivity.getDownloadUrl(activity))
                                .method("GET")
                                .connect(new ZiMuCallback(this));
                    } else {
                        activity.hideCover();
                        // pdfMode 0 is the value the single-PDF path also uses; ZiMuCallback sets
                        // 1 for the sliced-PDF path.
                        activity.pdfMode = 0;
                        // The resource type is compared case-insensitively. A null type throws,
                        // and the error is logged and shown to the user.
                        if ("pdf".equals(catagory.getResourceType().toLowerCase())) {
                            activity.isPlayingVideo = false;
                            // The flag pair isPlayingVideo false and keepPdfLayout true is written
                            // before the views are switched, as in every PDF path of this chain.
                            activity.keepPdfLayout = true;
                            activity.hideVideoView();
                            activity.showPdfLayout();
                            // An empty string and mode 1 are the last two arguments;
                            // PdfFallbackCallback makes the same call.
                            VideoPlayPermissionHelper.startCatagoryWithPermission(activity, catagory, "", 1);
                        } else {
                            activity.hidePdfLayout();
                            activity.showVideoView();
                            DataSource dataSource = new DataSource(VideoPlayActivity.getDownloadUrl(activity));
                            dataSource.setTitle(catagory.getTitle());
                            HashMap<String, String> headers = new HashMap<>();
                            // The header map is attached as the data source's extra data.
                            // VideoLinkCallback builds the same map.
                            headers.put("Referer", "https://www.learning.example/");
                            dataSource.setExtra(headers);
                            VideoPlayActivity.getBinding(activity).videoView.setDataSource(dataSource);
                            boolean is_login = PreferenceUtil.getBoolean("is_login", false);
                            // startVideo runs only after the data source has been set on the view.
                            activity.startVideo();
                        }
                    }
                } else {
                    // A failure reply without msg is dropped silently.
                    if (jsonObject.has("msg")) {
                        String msg = jsonObject.getString("msg");
                        activity.showToast(msg);
                    }
                }
            } catch (Exception e) {
                Log.e("exception", e.toString());
                activity.showToast(activity.getString(R.string.error));
            }
        }
    }
}
