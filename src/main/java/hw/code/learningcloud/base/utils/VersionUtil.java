/*
 * Decides whether a server version string is newer than the installed one by comparing three
 * numeric parts in order.
 */
package hw.code.learningcloud.base.utils;

import android.text.TextUtils;

public class VersionUtil {
    /**
     * 版本比较，判断两个版本号的大小
     * @param curVersion V1.0.0
     * @param netVersion V1.0.1
     * @return 新版本返回true，其他的返回false
     */
    public static boolean isVersionNew(String curVersion, String netVersion) {
        // If either string is null or empty, the result is false.
        if (!TextUtils.isEmpty(curVersion) && !TextUtils.isEmpty(netVersion)) {

            String curVer = curVersion
                    .replace("V", "")
                    .replace("v", "")
                    .replace(" ", "");//当前版本号
            String nerVer = netVersion
                    .replace("V", "")
                    .replace("v", "")
                    .replace(" ", "");//最新版本号

            // split takes a regex, so the dot is escaped. Both versions must have exactly three
            // parts, or the result is false; a non-numeric part makes parseInt throw
            // NumberFormatException.
            String[] curArrray = curVer.split("\\.");
            String[] netArray = nerVer.split("\\.");

            if (curArrray != null && curArrray.length == 3 &&
                    netArray != null && netArray.length == 3) {
                int curA = Integer.parseInt(curArrray[0]);
                int curB = Integer.parseInt(curArrray[1]);
                int curC = Integer.parseInt(curArrray[2]);

                int netA = Integer.parseInt(netArray[0]);
                int netB = Integer.parseInt(netArray[1]);
                int netC = Integer.parseInt(netArray[2]);
                // Compares major, then minor, then patch, each as a number. "V1.2.10" against
                // "v1.10.0" counts as newer because minor 10 > 2, and equal versions give false.
                if (netA > curA) {
                    return true;
                }
                if (netA == curA && netB > curB) {
                    return true;
                }
                if (netA == curA && netB == curB && netC > curC) {
                    return true;
                }
            }
        }

        return false;
    }


}
