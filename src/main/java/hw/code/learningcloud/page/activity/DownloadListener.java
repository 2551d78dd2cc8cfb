/*
 * Reacts to FileDownloader events for one DownloadTask. pending creates a loading dialog, stores
 * it on the activity and shows it; completed and error dismiss it. completed then opens the saved
 * file the same way DownloadLinkCallback opens an existing one. progress only logs, and the
 * remaining events do nothing. All access to the activity goes through task.callback.activity and
 * the activity's static accessors.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import app.learning.core.widget.LoadingDialog;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import hw.code.HiTrainingAcademy.R;

public class DownloadListener extends FileDownloadListener {
    /**
     * Supplies the target file and, through its callback, the activity.
     */
    private final DownloadTask task;

    public DownloadListener(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void pending(BaseDownloadTask request, int totalBytes, int startPos) {
        // Each pending call stores a new dialog in place of the old one. It is shown only while
        // the activity is not destroyed and the dialog is not already showing.
        TeachPlanDetailActivity.setLoadingDialog(task.callback.activity, new LoadingDialog(task.callback.activity, "下载文件", true, null));
        if (!task.callback.activity.isDestroyed() && TeachPlanDetailActivity.getLoadingDialog(task.callback.activity) != null && !TeachPlanDetailActivity.getLoadingDialog(task.callback.activity).isShowing()) {
            TeachPlanDetailActivity.getLoadingDialog(task.callback.activity).show();
        }
    }

    @Override
    public void progress(BaseDownloadTask request, int finished, int totalBytes) {
        Log.e("hhsprogress", finished + "---" + totalBytes);
    }

    @Override
    public void connected(BaseDownloadTask request, String header, boolean resumed, int finished, int totalBytes) {
    }

    @Override
    public void paused(BaseDownloadTask request, int finished, int totalBytes) {
    }

    @Override
    public void retry(BaseDownloadTask request, Throwable tr, int retry, int totalRetry) {
    }

    @Override
    public void completed(BaseDownloadTask request) {
        Log.e("hhsprogress", "下载完成");
        // Dismissing the dialog and opening the file are skipped once the activity is destroyed,
        // but the toast at the end runs in either case.
        if (!task.callback.activity.isDestroyed()) {
            if (TeachPlanDetailActivity.getLoadingDialog(task.callback.activity) != null && TeachPlanDetailActivity.getLoadingDialog(task.callback.activity).isShowing()) {
                TeachPlanDetailActivity.getLoadingDialog(task.callback.activity).dismiss();
            }
            // Same .doc/.docx test as in DownloadLinkCallback; any other name opens in
            // PDFShowActivity.
            if (task.file.getName().endsWith(".docx") || task.file.getName().endsWith(".doc")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                // Content URI from the FileProvider on Android N and later, a plain file URI below
                // that; the read grant lets the receiving viewer open it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(task.callback.activity, "hw.code.HiTrainingAcademy.fileprovider", task.file);
                } else {
                    uri = Uri.fromFile(task.file);
                }
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, task.file.getName().endsWith(".docx")
                        ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        : "application/msword");
                task.callback.activity.startActivity(intent);

            } else {
                Intent intent = new Intent(task.callback.activity, PDFShowActivity.class);
                // Passes the attachment key rather than the local path, the same extra used when
                // the file already existed.
                intent.putExtra("pdfUrl", TeachPlanDetailActivity.getPlanDetail(task.callback.activity).getApplyAttachmentKey());
                task.callback.activity.startActivity(intent);
            }

        }
        // The message names the HWPDF folder on external storage, where DownloadLinkCallback
        // placed the file.
        task.callback.activity.showToast("下载成功文件在sdcard/HWPDF/");
    }

    @Override
    public void error(BaseDownloadTask request, Throwable throwable) {
        Log.e("hhsprogress", "出错了");
        // On error it only logs and, while the activity is alive, closes the dialog and shows the
        // download-failed string.
        if (!task.callback.activity.isDestroyed()) {
            if (TeachPlanDetailActivity.getLoadingDialog(task.callback.activity) != null && TeachPlanDetailActivity.getLoadingDialog(task.callback.activity).isShowing()) {
                TeachPlanDetailActivity.getLoadingDialog(task.callback.activity).dismiss();
            }
            task.callback.activity.showToast(task.callback.activity.getString(R.string.DownloadFailed));
        }
    }

    @Override
    public void blockComplete(BaseDownloadTask request) {
    }

    @Override
    public void warn(BaseDownloadTask request) {
    }


}
