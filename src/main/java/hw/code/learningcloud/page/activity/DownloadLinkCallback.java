/*
 * Handles the reply to the attachment-link request. It parses the JSON body, and when status is 1
 * and external storage is mounted it picks a file in the HWPDF folder, named by the plan's
 * attachment key. If that file does not exist yet, a DownloadTask thread fetches the link from the
 * data field into it. If it already exists, it is opened at once: .doc/.docx files through a
 * viewer intent, everything else in PDFShowActivity. DownloadTask and DownloadListener reach the
 * activity, its loading dialog and its plan detail through this callback's activity field.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadLinkCallback extends StringCallback {
    /**
     * Also read by DownloadTask and DownloadListener through this callback, for toasts, the
     * loading dialog and starting activities.
     */
    final TeachPlanDetailActivity activity;

    public DownloadLinkCallback(TeachPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Response<String> response) {
        // A null body or a JSONException ends the call with only a stack trace and no message to
        // the user.
        if (response.body() != null) {
            try {
                JSONObject jsonObject = new JSONObject(response.body());
                int status = jsonObject.optInt("status");
                String data = jsonObject.optString("data");
                String msg = jsonObject.optString("msg");
                if (status == 1) {
                    // When storage is not mounted, nothing is shown and no download starts.
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        String rootDirPath = Environment.getExternalStorageDirectory() + "/HWPDF/";
                        File file = new File(rootDirPath);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        // The attachment key is used as a path relative to the folder, so a key
                        // containing ".." segments could resolve elsewhere; the check below
                        // rejects any result outside the folder.
                        File pdfFile = new File(rootDirPath, TeachPlanDetailActivity.getPlanDetail(activity).getApplyAttachmentKey());
                        if (!isInsideDir(file, pdfFile)) {
                            activity.showToast("未得到正确的下载路径");
                        } else if (!pdfFile.exists()) {
                            new Thread(new DownloadTask(this, data, pdfFile)).start();
                        } else {
                            activity.showToast("文件已存在");
                            // Only names ending in .doc or .docx go to an external viewer; every
                            // other name, not just .pdf, opens in PDFShowActivity with the key as
                            // pdfUrl.
                            if (pdfFile.getName().endsWith(".docx") || pdfFile.getName().endsWith(".doc")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    uri = FileProvider.getUriForFile(activity, "hw.code.HiTrainingAcademy.fileprovider", pdfFile);
                                } else {
                                    uri = Uri.fromFile(pdfFile);
                                }
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(uri, pdfFile.getName().endsWith(".docx")
                                        ? "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                                        : "application/msword");
                                activity.startActivity(intent);
                            } else {
                                Intent intent = new Intent(activity, PDFShowActivity.class);
                                intent.putExtra("pdfUrl", TeachPlanDetailActivity.getPlanDetail(activity).getApplyAttachmentKey());
                                activity.startActivity(intent);
                            }
                        }
                    }
                } else {
                    activity.showToast("未得到正确的下载路径");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The trailing separator stops a sibling such as ".../HWPDFX/a" from matching
            // ".../HWPDF". Canonical paths resolve ".." and symlinks before the comparison.
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }
}
