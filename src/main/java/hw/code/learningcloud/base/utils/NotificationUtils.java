package hw.code.learningcloud.base.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Shows the progress of the app-update download in the status bar. Every call uses notification
 * id 1, which is also the id VersionUtils cancels when the download completes.
 */
public class NotificationUtils {
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "app_update";

    public final Context context;
    public final NotificationManager manager;
    public final NotificationCompat.Builder builder;

    /**
     * The title is the notification's title and fileName its first text; nothing is shown until
     * notifyed() is called.
     */
    public NotificationUtils(Context context, int iconRes, String title, String fileName) {
        this.context = context;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_LOW));
        }
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setContentTitle(title)
                .setContentText(fileName)
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);
    }

    /**
     * Posts the notification with an empty progress bar.
     */
    public void notifyed() {
        builder.setProgress(100, 0, false);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Updates the progress bar (progress out of max) and the title and text shown with it.
     */
    public void notifyProgress(int max, int progress, String title, String content) {
        builder.setProgress(max, progress, false)
                .setContentTitle(title)
                .setContentText(content);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel(int id) {
        manager.cancel(id);
    }
}
