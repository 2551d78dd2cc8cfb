/*
 * Checks a version list endpoint for a newer APK, offers it in a non-cancelable dialog, downloads
 * it with progress shown in both the dialog and a notification, and installs it after a signature
 * check. The call order matters: init must set the context first. getNewVersion then fills the
 * URL, path and file name before calling showDialog. The dialog's button calls startDownload2, and
 * that path reaches upDataApk and startDownload. All of these share the instance fields: the
 * dialog views bound in showDialog are later updated by the download listener, and the path plus
 * file name are used both as the download target and as the install source.
 */
package hw.code.learningcloud.base.utils;

import androidx.databinding.DataBindingUtil;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;

import app.net.callback.JsonCallback;
import app.databinding2.DownloadProgressBinding;

import hw.code.HiTrainingAcademy.R;
import hw.code.learningcloud.pojo.AppInfoBean;
import hw.code.learningcloud.pojo.AppInfoData;
import hw.code.learningcloud.view.NumberProgressBar;

import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * Checks for a newer app version, downloads it and installs it.
 */
public class VersionUtils {
    /**
     * Sent as the appName query parameter when the version list is requested.
     */
    private static final String APP_ID = "1";
    public Context context;
    /**
     * Set only by getNewVersion when a newer remote version is found; path + fileName is the file
     * that is downloaded, signature-checked and installed.
     */
    public String upDateURL, path, fileName, tag;
    public Dialog bindDialog;
    public DownloadProgressBinding appUpdateDialogBinding;
    /**
     * Kept so startDownload2 can pause or restart the same task later.
     */
    public BaseDownloadTask downloadTask;
    /**
     * Fraction of the download done, from 0 to 1; multiplied by 100 and rounded up for display.
     */
    public float progress;
    public NotificationUtils notificationUtils;
    public int totalBytes;
    /**
     * Selects the branch taken by startDownload2, which reads it from the stored task; with no
     * task yet, or after a failed one, it is 0, the not-started branch.
     */
    public int status;
    public TextView backgroundBtn, dataSize, dataSpeed;
    public Button updateBtn;
    public NumberProgressBar numberProgressBar;
    public LinearLayout downloadLayout;
    /**
     * When true, a tap in the downloading state does not pause the task.
     */
    public boolean isBackground = false;

    /**
     * 完成安装
     */
    private void install() {
        // The APK is installed only if SignCheck accepts the downloaded file; otherwise only a
        // toast appears. The cast on the next line requires the context given to init to be an
        // Activity.
        if (new SignCheck(context).isSameApk(path + fileName)) {
            new InstallUtil((Activity) context, path + fileName).install();
        } else {
            Toast.makeText(context, "Apk Sign Error!", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDialog(AppInfoBean appInfoBean) {
        // The dialog and its views are built only once, so a later call just shows it again with
        // the content of the first bean.
        if (bindDialog == null) {
            bindDialog = new Dialog(context, R.style.Custom_Dialog_Theme2);
            // Neither an outside touch nor back can close the dialog, so the user must use one of
            // its buttons.
            bindDialog.setCanceledOnTouchOutside(false);
            bindDialog.setCancelable(false);
            appUpdateDialogBinding = (DownloadProgressBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_app_update, (ViewGroup) bindDialog.getWindow().getDecorView(), false);

            // The Chinese update log is shown only when the language is exactly "zh"; every other
            // language gets the English log.
            if (PubilcUitls.getLang().equals("zh")) {
                appUpdateDialogBinding.updateLog.setText("1." + appInfoBean.getUpdateLog());
            } else {
                appUpdateDialogBinding.updateLog.setText("1." + appInfoBean.getUpdateLogEn());
            }

            // For a forced update the background button is hidden, which leaves the update button
            // as the only way out of the dialog.
            if (appInfoBean.isConstraintUpdate()) { //版本是否需要强制更新
                appUpdateDialogBinding.backgroundBtn.setVisibility(View.GONE);
            }

            // Bean values feed the binding variables in this pairing: description to percent,
            // version to remaining time, log to status, formatted size to file name.
            appUpdateDialogBinding.setPercent(appInfoBean.getAppDescription());
            appUpdateDialogBinding.setRemainTime(appInfoBean.getVersionNumber());
            appUpdateDialogBinding.setStatus(appInfoBean.getUpdateLog());
            appUpdateDialogBinding.setFileName(FormetFileSize(appInfoBean.getTargetSize()));

            downloadLayout = appUpdateDialogBinding.downloadLayout;
            dataSize = appUpdateDialogBinding.dataSize;
            dataSpeed = appUpdateDialogBinding.dataSpeed;
            numberProgressBar = appUpdateDialogBinding.numberProgressBar;
            updateBtn = appUpdateDialogBinding.updateBtn;
            // Starts or toggles the download through startDownload2 and then closes the dialog.
            updateBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startDownload2();
                    if (bindDialog != null) bindDialog.dismiss();

                }
            });

            backgroundBtn = appUpdateDialogBinding.backgroundBtn;
            // Closing the dialog here does not touch the download task.
            backgroundBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateBackground();
                }
            });

            bindDialog.setContentView(appUpdateDialogBinding.getRoot());
        }
        bindDialog.show();
    }

    /**
     * Must run before any other method, because every toast, dialog and resource lookup uses this
     * context. Returns this so calls can be chained.
     */
    public VersionUtils init(Context context) {
        this.context = context;
        FileDownloader.setup(context);
        return this;
    }

    /**
     * Registers the listener below and starts writing to path + fileName; the listener's bodies
     * use updateBtn, backgroundBtn and notificationUtils, so showDialog and upDataApk must have
     * run first.
     */
    private void startDownload() {
        final BaseDownloadTask task = FileDownloader.getImpl()
                .create(upDateURL);
        downloadTask = task;
        task.setPath(path + fileName);
        task.addHeader("Referer", "https://cn.vendor.example/");
        task.setListener(new FileDownloadListener() {
            @Override
            public void blockComplete(BaseDownloadTask task) {

            }

            @Override
            public void paused(final BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // This override only makes the button tappable again and ignores the byte counts.
                updateBtn.setClickable(true);
            }

            @Override
            public void completed(BaseDownloadTask task) {
                // This override clears the download notification, marks the button finished, hides
                // the background option and goes straight to install.
                notificationUtils.cancel(NotificationUtils.NOTIFICATION_ID);
                Toast.makeText(context, R.string.DownloadComplete, Toast.LENGTH_SHORT).show();
                updateBtn.setText(context.getResources().getString(R.string.Finished));
                backgroundBtn.setVisibility(View.GONE);
                install();
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                Toast.makeText(context, R.string.DownloadFailed, Toast.LENGTH_SHORT).show();
                updateBtn.setClickable(true);
                updateBtn.setText(R.string.DownloadFailed);
            }

            @Override
            public void retry(BaseDownloadTask task, Throwable e, int retryingTimes, int soFarBytes) {

            }

            @Override
            public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                // Sizes are formatted for the device locale; the value from task.getSpeed() is scaled by
                // 1024 before formatting.
                String downSize = Formatter.formatFileSize(context, soFarBytes);
                String totalSize = Formatter.formatFileSize(context, totalBytes);
                String speed = Formatter.formatFileSize(context, task.getSpeed() * 1024);
                appUpdateDialogBinding.setSpeed(downSize + "/" + totalSize);
                appUpdateDialogBinding.setFileSize(speed);
                // Example: 512 of 2048 bytes gives 0.25, shown as 25. Because of Math.ceil, 1 byte
                // of 1000 already shows 1.
                progress = (float) soFarBytes * 1f / totalBytes;
                appUpdateDialogBinding.numberProgressBar.setProgress((int) Math.ceil(progress * 100));

                notificationUtils.notifyProgress(100, (int) Math.ceil(progress * 100), context.getString(R.string.VersionUpgrade), (int) Math.ceil(progress * 100) + "%");
            }

            @Override
            public void warn(BaseDownloadTask task) {

            }

            @Override
            public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void connected(BaseDownloadTask task, String sofarSize, boolean fresh, int soFarBytes, int totalBytes) {
            }


        });
        task.start();
    }

    private void upDataApk() {
        // The notification must exist before startDownload, because the progress and completion
        // overrides write to it.
        notificationUtils = new NotificationUtils(context, R.mipmap.icon_app, context.getString(R.string.VersionUpgrade), fileName);
        notificationUtils.notifyed();
        startDownload();
    }

    /**
     * Picks the largest unit below the size and keeps two decimals; 1536 becomes 1.50K and 5242880
     * becomes 5.00M. Because the pattern has no required integer digit, 0 becomes .00B.
     */
    public String FormetFileSize(long fileS) {
        String fileSizeString;
        DecimalFormat df = new DecimalFormat("#.00");

        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "K";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "M";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }

    public static int compareVersion(String a, String b) {
        String[] x = a.replaceAll("^[^0-9]*", "").split("\\.");
        String[] y = b.replaceAll("^[^0-9]*", "").split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(versionPart(x, i), versionPart(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static long versionPart(String[] parts, int i) {
        if (i >= parts.length) return 0;
        String digits = parts[i].replaceAll("^([0-9]*).*$", "$1");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * A flage of 1 marks a check that shows a toast when there is no update or no version; any
     * other value stays silent in those cases.
     */
    public void getNewVersion(final int flage) {
        HttpParams params = new HttpParams();
        params.put("pageSize", 200);
        params.put("pageNum", 1);
        params.put("releaseStatus", true);
        params.put("appName", APP_ID);
        OkGo.get("https://api.vendor.example/api_gateway/aggregate/aggregate_msa/v0.1/apps")
                .params(params)
                .execute(new JsonCallback<AppInfoData>(AppInfoData.class) {

                    @Override
                    public void onSuccess(Response<AppInfoData> response) {
                        try {
                            // An empty or missing list skips all later steps without any message,
                            // even when flage is 1.
                            if (response != null && response.body() != null && response.body().getList() != null && response.body().getList().size() > 0) {
                                List<AppInfoBean> beanList = response.body().getList();
                                Iterator<AppInfoBean> iterator = beanList.iterator();
                                while (iterator.hasNext()) {
                                    AppInfoBean bean = iterator.next();
                                    // Null entries and files not ending in .apk are removed
                                    // through the iterator, so the list can be changed safely
                                    // during the loop.
                                    if (bean == null || bean.getFileName() == null || !bean.getFileName().endsWith(".apk")) {
                                        iterator.remove();
                                    }
                                }
                                // The last element after sorting is taken as the newest, so this
                                // relies on the natural ordering of AppInfoBean.
                                Collections.sort(beanList);

                                if (beanList.size() > 0) {
                                    AppInfoBean appInfoBean = beanList.get(beanList.size() - 1);
                                    String now_version = "V" + PubilcUitls.getVersionName(context);
                                    String remote_version = appInfoBean.getVersionNumber();
                                    if (!TextUtils.isEmpty(remote_version)) {
                                        // Compares the dot-separated numbers against "V" plus the
                                        // local version name; "V2.10.0" against "V2.9.0" is newer
                                        // because 10 is greater than 9.
                                        if (compareVersion(remote_version, now_version) > 0) {
                                            tag = remote_version;
                                            // The remote version becomes part of the file name,
                                            // for example vendortrain_V2.1.0.apk, placed under the
                                            // vendortrainApk folder of the external base path.
                                            fileName = "vendortrain_" + tag + ".apk";
                                            upDateURL = "https://public-cn.vendor.example/" + appInfoBean.getAttachmentId();
                                            path = PubilcUitls.getExternalBase(context) + "/vendor/vendortrainApk/";

                                            showDialog(appInfoBean);
                                        } else if (flage == 1) {
                                            Toast.makeText(context, context.getString(R.string.latest_version), Toast.LENGTH_LONG).show();
                                        }
                                    } else if (flage == 1) {
                                        Toast.makeText(context, context.getString(R.string.no_version), Toast.LENGTH_LONG).show();
                                    }
                                } else if (flage == 1) {
                                    Toast.makeText(context, context.getString(R.string.no_version), Toast.LENGTH_LONG).show();
                                }
                            }

                        } catch (Exception e) {
                            // Any exception thrown while handling the response is only logged, and
                            // the user sees nothing.
                            Log.e("exception", e.toString());
                        }
                    }

                    @Override
                    public void onError(Response<AppInfoData> response) {
                        // The other override shows the message taken from response.getException() as a short
                        // toast.
                        Toast.makeText(context, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });

    }

    /**
     * Each status value maps to one button action: start a fresh download, pause, resume, or show
     * the full size and install.
     */
    public void startDownload2() {
        status = downloadTask == null || downloadTask.getStatus() == FileDownloadStatus.error ? 0 : downloadTask.getStatus();
        switch (status) {
            case 0: // not started yet
                downloadLayout.setVisibility(View.VISIBLE);
                appUpdateDialogBinding.numberProgressBar.setVisibility(View.VISIBLE);
                updateBtn.setText(R.string.Pause);
                upDataApk();
                break;
            case 3: // downloading
                // While the download runs in the background, the tap is ignored and the task keeps
                // running.
                if (!isBackground) {
                    downloadTask.pause();
                    updateBtn.setText(R.string.Continue);
                }
                break;
            case -2: // paused
                updateBtn.setText(R.string.Pause);
                // Restarts the stored task instead of creating a new one, so the same target file
                // and listener are used; a paused task must be reset for reuse before it starts.
                downloadTask.reuse();
                downloadTask.start();
                break;
            case -3: // completed
                // Shows the full size as "total/total" because the download is complete.
                String totalSize = Formatter.formatFileSize(context, totalBytes);
                appUpdateDialogBinding.setSpeed(totalSize + "/" + totalSize);
                install();
            default:
                break;
        }
    }

    /**
     * Only hides the dialog; any running download and its notification continue.
     */
    public void updateBackground() {
        if (bindDialog != null) {
            bindDialog.dismiss();
        }

    }
}
