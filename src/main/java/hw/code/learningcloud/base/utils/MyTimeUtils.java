package hw.code.learningcloud.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Durations and timestamps as text.
 */
public class MyTimeUtils {

    /**
     * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05" and 0 gives "00:00:00". Hours go past 99
     * without wrapping; negative input counts as 0.
     */
    public static String cal(int seconds) {
        int s = Math.max(seconds, 0);
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    /**
     * Milliseconds since the epoch as "yyyy-MM-dd HH:mm:ss" in the device time zone.
     */
    public static String getStringTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * Milliseconds since the epoch as "yyyy/MM/dd HH:mm:ss" in the device time zone.
     */
    public static String getStringTime2(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date(millis));
    }
}
