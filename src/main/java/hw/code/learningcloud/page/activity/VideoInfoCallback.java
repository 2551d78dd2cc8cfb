/*
 * Handles the response that resolves a catalogue item to a URL and stores that URL as the
 * activity's download URL. A URL containing "configuration" is fetched through ObsHttp and handed
 * to SubtitleCallback, which routes on its contents. Other URLs are used directly. A PDF resource
 * type switches to the PDF layout and starts the permission helper with action type 2 and the
 * saved progress. Anything else is played as video with a Referer header and a seek to the saved
 * position. The activity, category and progressJson held here are read by every callback further
 * down the chain.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import com.kk.taurus.playerbase.entity.DataSource;

import app.activity.callbacks.VideoPlayPermissionHelper;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.pojo.videoplay.CatagoryBean;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfoCallback extends StringCallback {
    public final VideoPlayActivity activity;
    public final CatagoryBean catagory;
    public final String progressJson;

    public VideoInfoCallback(VideoPlayActivity activity, CatagoryBean catagory, String progressJson) {
        this.activity = activity;
        this.catagory = catagory;
        this.progressJson = progressJson;
    }

    @Override
    public void onSuccess(Response<String> stringHttpResponse) {
        if (stringHttpResponse.body() != null) {
            // Returns before parsing once the activity is destroyed, since every view touched
            // below belongs to it.
            if (activity.isDestroyed()) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(stringHttpResponse.body());
                if (jsonObject.optInt("status") == 1) {
                    String url = jsonObject.getString("data");
                    activity.downloadUrl = url;
                    //获取字幕
                    if (VideoPlayActivity.getDownloadUrl(activity).contains("configuration.json") || VideoPlayActivity.getDownloadUrl(activity).contains("configuration")) {
                        ObsHttp.getInstance().url(VideoPlayActivity.getDownloadUrl(activity)).method("GET").connect(new SubtitleCallback(this));
                    } else {
                        // pdfMode 0 for direct links, the same as the single-PDF path in
                        // SubtitleCallback.
                        activity.pdfMode = 0;
                        activity.hideCover();
                        // The comparison ignores case, so "PDF" and "Pdf" also match. Any
                        // exception here is caught by the outer handler and only logged.
                        if ("pdf".equals(catagory.getResourceType().toLowerCase())) {
                            activity.isPlayingVideo = false;
                            activity.keepPdfLayout = true;
                            activity.hideVideoView();
                            activity.showPdfLayout();
                            // Passes progressJson with action type 2, whereas
                            // LocalFileLinkCallback passes an empty string with action type 1.
                            VideoPlayPermissionHelper.startCatagoryWithPermission(activity, catagory, progressJson, 2);
                        } else {
                            activity.hidePdfLayout();
                            activity.showVideoView();

                            DataSource dataSource = new DataSource(VideoPlayActivity.getDownloadUrl(activity));
                            dataSource.setTitle(catagory.getTitle());

                            HashMap<String, String> headers = new HashMap<>();
                            headers.put("Referer", "https://www.elearning.example/");
                            dataSource.setExtra(headers);

                            VideoPlayActivity.getBinding(activity).videoView.setDataSource(dataSource);

                            try {
                                JSONObject progressJsonObject = new JSONObject(progressJson);
                                if (progressJsonObject.has("markPosition")) {
                                    String markPosition = progressJsonObject.getString("markPosition");
                                    // Converts seconds to milliseconds, so "30" becomes 30000. A
                                    // missing or non-numeric value only skips the seek, and
                                    // playback still starts.
                                    activity.seekPosition = Integer.parseInt(markPosition) * 1000;
                                }

                            } catch (JSONException | NumberFormatException e) {
                                Log.e("exception", e.toString());
                            }

                            activity.startVideo();
                        }
                    }

                } else {
                    // A status other than 1 shows the server's msg as a toast when it is present;
                    // without msg, nothing is shown.
                    if (jsonObject.has("msg")) {
                        String message = jsonObject.getString("msg");
                        activity.showToast(message);
                    }
                }

            } catch (Exception e) {
                Log.e("exception", e.toString());
            }
        }
    }
}
