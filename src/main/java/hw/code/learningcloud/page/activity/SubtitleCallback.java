/*
 * Parses the configuration JSON fetched by VideoInfoCallback and routes the resource by the keys
 * in its original list. m3u8 goes to SubtitleUrlCallback, multi-part PDF to
 * DownloadPdfLinkCallback with a loading dialog, single PDF to LocalFileLinkCallback, and anything
 * else to PlayLinkCallback. The last three first ask the file service for a download link to the
 * first key. The checks run in that order, so a list that passes containsM3u8 is not tested for
 * PDF.
 */
package hw.code.learningcloud.page.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.learning.core.widget.LoadingDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.base.utils.ObsHttp;
import hw.code.learningcloud.pojo.ZiMuVideoBean;

import java.util.List;

public class SubtitleCallback implements ObsHttp.CallBack {
    public final VideoInfoCallback videoInfoCallback;

    public SubtitleCallback(VideoInfoCallback videoInfoCallback) {
        this.videoInfoCallback = videoInfoCallback;
    }

    @Override
    public void onError(int errorCode) {
        // The error is only logged; no toast or dialog reaches the user.
        Log.e("result", String.valueOf(errorCode));
    }

    @Override
    public void onSuccess(Object response) {

        // An empty body shows an error toast, while a parsed body whose original list is null or
        // empty does nothing.
        if (!TextUtils.isEmpty(response.toString())) {
            ZiMuVideoBean ziMuVideoBean = new Gson().fromJson(response.toString(), ZiMuVideoBean.class);
            if (ziMuVideoBean.getOriginal() != null && ziMuVideoBean.getOriginal().size() > 0) {
                List<String> original = ziMuVideoBean.getOriginal();
                // Only the first entry is used, with its "/original/" segment removed. For
                // example, "/original/a/b.pdf" gives the key "a/b.pdf".
                String key = ziMuVideoBean.getOriginal().get(0).replace("/original/", "");
                //如果是m3u8
                if (videoInfoCallback.activity.containsM3u8(original)) {
                    // Drops the extension, so "a/b.m3u8" becomes "a/b", which SubtitleUrlCallback
                    // receives as the offline video name.
                    final String offlineVideoName = key.replace(".m3u8", "");
                    ObsHttp.getInstance().url("https://files.elearning.example/" + key).method("GET").connect(new SubtitleUrlCallback(this, offlineVideoName));

                    //如果是包含pdf的资源，
                }  else if (videoInfoCallback.activity.isMultiPdf(original, videoInfoCallback.catagory.getResourceType())) {
                    // Mode 1. The loading dialog is shown before the link request, and
                    // DownloadPdfLinkCallback later updates and dismisses it.
                    videoInfoCallback.activity.pdfMode = 1;
                    VideoPlayActivity.setPdfConfig(videoInfoCallback.activity, new LoadingDialog(
                            videoInfoCallback.activity, videoInfoCallback.activity.getString(R.string.pdf_loading),
                            false, null));
                    if (!videoInfoCallback.activity.isDestroyed() && VideoPlayActivity.getPdfConfig(videoInfoCallback.activity) != null && !VideoPlayActivity.getPdfConfig(videoInfoCallback.activity).isShowing()) {
                        VideoPlayActivity.getPdfConfig(videoInfoCallback.activity).show();
                    }
                    // Uri.encode escapes the whole key, slashes included, so it is sent as one
                    // query value.
                    OkGo.<String>get("https://api.elearning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey=" + Uri.encode(key)).execute(new DownloadPdfLinkCallback(this));
                } else if (videoInfoCallback.activity.isSinglePdf(original, videoInfoCallback.catagory.getResourceType())) {
                    // Mode 0 for a single PDF. The cover is hidden now, before the link arrives.
                    videoInfoCallback.activity.pdfMode = 0;
                    videoInfoCallback.activity.hideCover();
                    OkGo.<String>get("https://api.elearning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey=" + Uri.encode(key)).execute(new LocalFileLinkCallback(this));
                }else {
                    // Fallback for every other resource: the returned link is played as a video.
                    OkGo.<String>get("https://api.elearning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey=" + Uri.encode(key)).execute(new PlayLinkCallback(this));


                }
            }
        } else {
            videoInfoCallback.activity.showToast(videoInfoCallback.activity.getString(R.string.error));
        }
    }
}
