/*
 * Parses the configuration fetched by CoursewareCallback into a ZiMuVideoBean and uses the first
 * entry of its original list to choose how the course item is shown. An m3u8 list goes to
 * QiePianUrlCallback through ObsHttp. Otherwise the activity's isMultiPdf and isSinglePdf tests
 * pick the sliced-PDF path (PdfLinkCallback, with a loading dialog), the single-PDF path
 * (PdfFallbackCallback) or plain video (VideoLinkCallback). Each of these three goes through the
 * download-link endpoint. All later callbacks reach the activity and catagory through
 * coursewareCallback.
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

public class ZiMuCallback implements ObsHttp.CallBack {
    final CoursewareCallback coursewareCallback;

    ZiMuCallback(CoursewareCallback coursewareCallback) {
        this.coursewareCallback = coursewareCallback;
    }

    @Override
    public void onError(int result) {
        // Errors are only logged; unlike an empty body, no toast is shown.
        Log.e("result", result + "");

    }

    @Override
    public void onSuccess(Object result) {
        // An empty body shows the error toast in the else branch below.
        if (!TextUtils.isEmpty(result.toString())) {
            Gson gson = new Gson();
            ZiMuVideoBean ziMuVideoBean = gson.fromJson(result.toString(), ZiMuVideoBean.class);
            // A missing or empty original list ends the method with no message.
            if (ziMuVideoBean.getOriginal() != null && ziMuVideoBean.getOriginal().size() > 0) {
                List<String> original = ziMuVideoBean.getOriginal();
                // Only the first entry is used, and "/original/" is removed wherever it appears:
                // "a/original/b.m3u8" becomes "ab.m3u8".
                String rawUrl = ziMuVideoBean.getOriginal().get(0).replace("/original/", "");
                // The whole list goes to the activity's test, while rawUrl comes only from the
                // first entry.
                if (coursewareCallback.activity.containsM3u8(original)) {
                    // For "course/intro.m3u8" this gives baseName "course/intro".
                    String baseName = rawUrl.replace(".m3u8", "");
                    String qiePianUrl = "https://public.learning.example/" + rawUrl;
                    ObsHttp.getInstance()
                            .url(qiePianUrl)
                            .method("GET")
                            .connect(new QiePianUrlCallback(this, baseName));
                } else {
                    if (coursewareCallback.activity.isMultiPdf(original, coursewareCallback.catagory.getResourceType())) {
                        // pdfMode 1 and a new LoadingDialog mark the sliced path. PdfLinkCallback
                        // and SlicePdfCallback later advance and close this dialog, which replaces
                        // any earlier one each time this branch runs.
                        coursewareCallback.activity.pdfMode = 1;
                        VideoPlayActivity.setPdfConfig(coursewareCallback.activity, new LoadingDialog(coursewareCallback.activity, coursewareCallback.activity.getString(R.string.pdf_loading), false, null));
                        if (!coursewareCallback.activity.isDestroyed()) {
                            if (VideoPlayActivity.getPdfConfig(coursewareCallback.activity) != null) {
                                if (!VideoPlayActivity.getPdfConfig(coursewareCallback.activity).isShowing()) {
                                    VideoPlayActivity.getPdfConfig(coursewareCallback.activity).show();
                                }
                            }
                        }
                        // rawUrl is URL-encoded as the objectKey, so slashes and spaces in it are
                        // percent-encoded in the query string.
                        String url = "https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey=" + Uri.encode(rawUrl);
                        OkGo.get(url).execute(new PdfLinkCallback(this));
                    } else if (coursewareCallback.activity.isSinglePdf(original, coursewareCallback.catagory.getResourceType())) {
                        // The single-PDF path shows no dialog, and the cover is hidden before the
                        // link request.
                        coursewareCallback.activity.pdfMode = 0;
                        coursewareCallback.activity.hideCover();
                        String url = "https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey=" + Uri.encode(rawUrl);
                        OkGo.get(url).execute(new PdfFallbackCallback(this));
                    } else {
                        // Anything that is neither m3u8 nor a PDF by these tests is treated as a
                        // plain video.
                        String url = "https://api.learning.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/download/getlinkbykey?bucketName=gtsls-lcms-bjprod&objectKey=" + Uri.encode(rawUrl);
                        OkGo.get(url).execute(new VideoLinkCallback(this));
                    }
                }
            }
        } else {
            coursewareCallback.activity.showToast(coursewareCallback.activity.getString(R.string.error));
        }
    }
}
