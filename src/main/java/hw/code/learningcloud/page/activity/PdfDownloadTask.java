/*
 * Starts a FileDownloader download of the activity's current download URL into targetFile, sending
 * a Referer header. DownloadProgressListener reports progress back to the activity. actionType and
 * progressJson are only carried along for the listener, which uses them to restore a PDF page on
 * completion.
 */
package hw.code.learningcloud.page.activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;

public class PdfDownloadTask implements Runnable {
    public final VideoPlayActivity activity;
    public final File targetFile;
    public final int actionType;
    public final String progressJson;

    public PdfDownloadTask(VideoPlayActivity activity, File targetFile, int actionType, String progressJson) {
        this.activity = activity;
        this.targetFile = targetFile;
        this.actionType = actionType;
        this.progressJson = progressJson;
    }

    @Override
    public void run() {
        // The URL is read when run is called, not at construction, so it is whatever the activity
        // holds at that moment.
        BaseDownloadTask task = FileDownloader.getImpl().create(VideoPlayActivity.getDownloadUrl(activity));
        task.setPath(targetFile.getAbsolutePath());
        task.addHeader("Referer", "https://www.elearning.example/");
        task.setListener(new DownloadProgressListener(this));
        task.start();
    }
}
