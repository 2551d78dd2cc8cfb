/*
 * Reports the FileDownloader progress of a PDF download started by PdfDownloadTask and opens the
 * file when it finishes. pending creates and shows a fresh loading dialog, which progress updates
 * and error or completed dismiss, so those callbacks depend on pending having run first. On
 * completion with action type 1, a saved reading position in progressJson sets the activity's
 * current page and page count before the file is opened. The other callbacks are empty.
 */
package hw.code.learningcloud.page.activity;

import android.util.Log;

import app.learning.core.widget.LoadingDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import hw.code.HiTrainingAcademy.R;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadProgressListener extends FileDownloadListener {
    public final PdfDownloadTask pdfDownloadTask;

    public DownloadProgressListener(PdfDownloadTask pdfDownloadTask) {
        this.pdfDownloadTask = pdfDownloadTask;
    }

    @Override
    public void error(BaseDownloadTask task, Throwable e) {
        Log.e("hhsprogress", "出错了");
        if (!pdfDownloadTask.activity.isDestroyed() && VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity) != null && VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity).isShowing()) {
            VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity).dismiss();
        }
    }

    @Override
    public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Log.e("hhsprogress", "初始化");
        // Replaces any dialog already stored on the activity, so later callbacks act on this
        // download's dialog.
        VideoPlayActivity.setPdfConfig(pdfDownloadTask.activity, new LoadingDialog(
                        pdfDownloadTask.activity, pdfDownloadTask.activity.getString(R.string.pdf_loading),
                false, null));
        if (!pdfDownloadTask.activity.isDestroyed() && VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity) != null && !VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity).isShowing()) {
            VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity).show();
        }

    }

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

    }

    @Override
    public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The bar gets a float percentage, while the text is cast to int. For example, 1023 of
        // 2048 bytes gives 49.95 on the bar and "49%" as text.
        VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity).getProgressView().setProgressState(soFarBytes * 1f / totalBytes * 100, 100);
        VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity).getMessageView().setText((int) (soFarBytes * 1.0 / totalBytes * 100) + "%");
    }

    @Override
    public void blockComplete(BaseDownloadTask task) {

    }

    @Override
    public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {

    }

    @Override
    public void completed(BaseDownloadTask task) {
        Log.e("hhsprogress", "完成了");
        if (!pdfDownloadTask.activity.isDestroyed() && VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity) != null && VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity).isShowing()) {
            VideoPlayActivity.getPdfConfig(pdfDownloadTask.activity).dismiss();
        }

        // With action type 1, markPosition is read as page/count. For example, "3/10" gives
        // currentPage 2, which is zero-based, and pageCount 10. A JSON error only skips this step.
        if (pdfDownloadTask.actionType == 1) {
            try {
                JSONObject progressJsonObject = new JSONObject(pdfDownloadTask.progressJson);
                if (progressJsonObject.has("markPosition")) {
                    String markPosition = progressJsonObject.getString("markPosition");
                    String currentPageIndex = markPosition.split("/")[0];
                    String currentPageCount = markPosition.split("/")[1];
                    pdfDownloadTask.activity.currentPage = Integer.parseInt(currentPageIndex) - 1;
                    pdfDownloadTask.activity.pageCount = Integer.parseInt(currentPageCount);
                }

            } catch (JSONException e) {
                Log.e("exception", e.toString());
            }
        }

        // Opens the file on every completion, whether or not a page position was restored.
        VideoPlayActivity.openPdfFile(pdfDownloadTask.activity, pdfDownloadTask.targetFile);
    }

    @Override
    public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    public void warn(BaseDownloadTask task) {

    }

}
