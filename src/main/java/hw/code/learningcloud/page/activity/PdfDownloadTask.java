package hw.code.learningcloud.page.activity;

import d.m.a.a_2;
import d.m.a.q;

import java.io.File;

/**
 * Downloads the current download URL into targetFile with the site Referer, and
 * DownloadProgressListener reports the progress. With action type 1 the listener restores the
 * saved page from progressJson.
 */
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
        a_2 task = q.e().a(VideoPlayActivity.getDownloadUrl(activity));
        task.b(targetFile.getAbsolutePath());
        task.a("Referer", "https://www.elearning.example/");
        task.a(new DownloadProgressListener(this));
        task.start();
    }
}
