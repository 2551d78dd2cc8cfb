package hw.code.learningcloud.base.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import java.util.Arrays;

/**
 * Checks that a downloaded APK is signed with the same certificates as the running app, so an
 * update is installed only when it comes from the same publisher.
 */
public class SignCheck {
    public final Context context;

    public SignCheck(Context context) {
        this.context = context;
    }

    /**
     * True only when both the APK at apkPath and the installed app carry signatures and the two
     * sets are equal. An unreadable file or a missing signature gives false.
     */
    public boolean isSameApk(String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo apkInfo = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (apkInfo == null || apkInfo.signatures == null || apkInfo.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo appInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (appInfo.signatures == null || appInfo.signatures.length == 0) {
                return false;
            }
            Signature[] apkSignatures = apkInfo.signatures.clone();
            Signature[] appSignatures = appInfo.signatures.clone();
            Arrays.sort(apkSignatures, (a, b) -> a.toCharsString().compareTo(b.toCharsString()));
            Arrays.sort(appSignatures, (a, b) -> a.toCharsString().compareTo(b.toCharsString()));
            return Arrays.equals(apkSignatures, appSignatures);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("exception", e.toString());
            return false;
        }
    }
}
