package hw.code.learningcloud.base.utils;

import android.text.TextUtils;

/**
 * Input format checks and the playlist key helper.
 */
public class ToolUtils {

    public static boolean isEmail(String text) {
        return text != null && text.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");
    }

    public static boolean isHttpUrl(String text) {
        return text != null && text.matches("^(?i)https?://\\S+$");
    }

    /**
     * A taxpayer number: 15, 17, 18 or 20 upper-case letters and digits.
     */
    public static boolean isTaxNumber(String text) {
        return text != null && text.matches("^([A-Z0-9]{15}|[A-Z0-9]{17,18}|[A-Z0-9]{20})$");
    }

    /**
     * A bank name: 2 to 100 Chinese characters, letters, spaces or brackets.
     */
    public static boolean isDepositBank(String text) {
        return text != null && text.matches("^[\\u4e00-\\u9fa5A-Za-z ()（）]{2,100}$");
    }

    /**
     * A bank account number: 8 to 30 digits.
     */
    public static boolean isBankCard(String text) {
        return text != null && text.matches("^\\d{8,30}$");
    }

    /**
     * A landline (area code starting with 0, optional dash and extension) or a 400/800 number.
     */
    public static boolean isQiYeTel(String text) {
        return text != null && text.matches("^(0\\d{2,3}-?\\d{7,8}(-\\d{1,6})?|[48]00-?\\d{3}-?\\d{4})$");
    }

    /**
     * The segment key of a playlist read into one line: the name of the first segment after
     * "#EXTINF:...," with its ".ts" and trailing digits removed, so "#EXTM3U#EXTINF:10,K0.ts"
     * gives "K". Empty when the text has no segment.
     */
    public static String getQiePianUrl(String playlist) {
        if (TextUtils.isEmpty(playlist)) {
            return "";
        }
        int info = playlist.indexOf("#EXTINF:");
        if (info < 0) {
            return "";
        }
        int comma = playlist.indexOf(',', info);
        if (comma < 0) {
            return "";
        }
        int end = playlist.indexOf('#', comma);
        String segment = (end < 0 ? playlist.substring(comma + 1) : playlist.substring(comma + 1, end)).trim();
        if (segment.endsWith(".ts")) {
            segment = segment.substring(0, segment.length() - 3);
        }
        int cut = segment.length();
        while (cut > 0 && Character.isDigit(segment.charAt(cut - 1))) {
            cut--;
        }
        return segment.substring(0, cut);
    }
}
