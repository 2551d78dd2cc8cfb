/*
 * Runnable that builds one FileDownloader request for the given link. The request saves to the
 * given file, adds a Referer header and reports its events to a DownloadListener bound to this
 * task.
 */
package hw.code.learningcloud.page.activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class DownloadTask implements Runnable {
    /**
     * Kept so the listener can reach the activity.
     */
    final DownloadLinkCallback callback;
    private final String url;
    final File file;

    public DownloadTask(DownloadLinkCallback callback, String url, File file) {
        this.callback = callback;
        this.url = url;
        this.file = file;
    }

    @Override
    public void run() {
        BaseDownloadTask request = FileDownloader.getImpl().create(url);
        request.setPath(file.getAbsolutePath());
        request.addHeader("Referer", "https://cn.learning-portal.example/");
        request.setListener(new DownloadListener(this));
        request.start();
    }
}
