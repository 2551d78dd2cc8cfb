package hw.code.learningcloud.page.activity;

import d.m.a.a_2;
import d.m.a.q;

import java.io.File;

/**
 * Runs on the thread started by DownloadLinkCallback. The listener reaches the activity and target
 * file through this task.
 */
public class DownloadTask implements Runnable {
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
        a_2 request = q.e().a(url);
        request.b(file.getAbsolutePath());
        request.a("Referer", "https://cn.learning-portal.example/");
        request.a(new DownloadListener(this));
        request.start();
    }
}
