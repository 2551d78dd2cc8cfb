/*
 * Static helpers for the app: click throttling, storage paths, unit conversion, package info,
 * asset reading, input validation, language selection, Base64 images and number formatting. The
 * language helpers share the "sp_language" value in SPUtils, which switchLanguage writes and
 * getLang and getLang2 read. Each click check keeps its own last-click timestamp in a static field
 * that all callers share.
 */
package hw.code.learningcloud.base.utils;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import hw.code.learningcloud.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.Locale;

public class PubilcUitls {
    /**
     * These start at 0, so the first check after launch compares against the epoch and is never
     * reported as fast.
     */
    public static long lastClickTime = 0;
    public static long lastClickTime2 = 0;
    public static long lastClickTime3 = 0;
    public static final int FAST_CLICK_DELAY_TIME = 500; //临界判断有无快速点击
    public static final int FAST_CLICK_DELAY_TIME2 = 1500; //临界判断有无快速点击
    public static final int FAST_CLICK_DELAY_TIME3 = 250; //临界判断有无快速点击

    // 检测是否快速点击
    public static boolean isFastClick() {
        // Returns true when less than FAST_CLICK_DELAY_TIME ms passed since the previous call, and
        // records the time either way. Taps at 1000, 1300 and 1700 ms give false, true, true,
        // because each gap is measured from the last tap.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= FAST_CLICK_DELAY_TIME) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    // 检测是否快速点击
    public static boolean isFastClick2() {
        // Same check with a 1500 ms window and its own timestamp.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime2) >= FAST_CLICK_DELAY_TIME2) {
            flag = false;
        }
        lastClickTime2 = currentClickTime;
        return flag;
    }

    // 检测是否快速点击
    public static boolean isFastClick3() {
        // Same check with a 250 ms window and its own timestamp.
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime3) >= FAST_CLICK_DELAY_TIME3) {
            flag = false;
        }
        lastClickTime3 = currentClickTime;
        return flag;
    }

    /**
     * 获取外部存储路径
     */
    public static String getExternalBase(Context c) {
        String EXTERNAL_BASE;
        // Internal storage is used only when the state is MEDIA_REMOVED; every other state,
        // unmounted included, takes the external files directory when it is available.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_REMOVED)) {
            EXTERNAL_BASE = c.getFilesDir().getAbsolutePath();
        } else {
            File dir = c.getExternalFilesDir(null);
            EXTERNAL_BASE = dir != null ? dir.getAbsolutePath() : c.getFilesDir().getAbsolutePath();
        }
        return EXTERNAL_BASE;
    }

    /**
     * dpi和像素之间的转化(dp to px)
     *
     * @param dpValue
     * @return
     */
    public static int dip2px(Context context, float dpValue) {
        // Adds 0.5 before truncating to round to the nearest pixel, e.g. 10dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dpi和像素之间的转化(px to dip)
     *
     * @param pxValue
     * @return
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Inverse rounding: 28px at density 2.75 gives 10.18 + 0.5, truncated to 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * sp和像素之间的转化(sp to px)
     */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting, so text sizes follow it while
        // dip2px does not.
        final float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    /**
     * 获取版本名
     */
    public static String getVersionName(Context context) {
        return getPackageInfo(context).versionName;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * 获取PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {
        // Returns null after logging if the lookup throws; getVersionName and getVersionCode read
        // fields of the result directly, so they depend on this lookup succeeding.
        PackageInfo pi = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            pi = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
        return pi;
    }

    /**
     * 读取json文件
     */
    public static String getJson(String fileName, Context context) {
        StringBuilder sb = new StringBuilder();
        AssetManager am = context.getAssets();
        // readLine drops line breaks, so lines are joined with nothing between them; if opening or
        // reading fails, whatever was read so far is returned, possibly an empty string.
        try (BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fileName)))) {
            String next;
            while (null != (next = br.readLine())) {
                sb.append(next);
            }
        } catch (IOException e) {
            Log.e("exception", e.toString());
        }
        return sb.toString();
    }

    /**
     * 验证邮箱字符串
     *
     * @param email
     * @return
     */
    public static boolean emailValidation(String email) {
        String str = "^[a-zA-Z0-9_-]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z0-9_-]+)+$";

        return email.matches(str);
    }

    /**
     * 验证字符串
     *
     * @param phone
     * @return
     */
    public static boolean phoneValidation(String phone) {
        // Eleven digits: a 1, then one of 3 to 9, then nine more, e.g. "13800000000".
        String str = "^1[3456789]\\d{9}$";

        return phone.matches(str);
    }

    /**
     * 验证字符串
     *
     * @param phone
     * @return
     */
    public static boolean phoneValidation2(String phone) {
        // Input without a plus sign falls back to the phoneValidation pattern; with a plus, only
        // digits and a single leading plus are allowed, so "+8613800000000" passes while "86+13"
        // and "+86-13" fail.
        if (TextUtils.isEmpty(phone) || phone.length() < 2) {
            return false;
        } else if (!phone.contains("+")) {
            String str = "^1[3456789]\\d{9}$";
            return phone.matches(str);
        } else {
            char[] c = phone.toCharArray();
            int haveAdd = 0;
            for (char value : c) {
                if (value != '+' && (value < '0' || value > '9')) {
                    return false;
                } else if (value == '+') {
                    haveAdd++;
                }
            }
            if (haveAdd > 1) {
                return false;
            } else return phone.startsWith("+");
        }
    }

    /**
     * 验证密码字符串
     *
     * @param psw
     * @return
     */
    public static boolean pswLetterValidation(String psw) {
        // Each of these three checks passes if the string contains at least one character of its
        // class anywhere; they are independent and do not check length.
        String str = ".*[A-Za-z]+.*";

        return psw.matches(str);
    }

    public static boolean pswNumValidation(String psw) {
        String str = ".*\\d+.*";

        return psw.matches(str);
    }

    public static boolean pswSpValidation(String psw) {
        String str = ".*[`~!@#$%^&*()\\-_=\\+\\|\\[{}\\];:'\",<.>\\/?]+.*";

        return psw.matches(str);
    }

    /**
     * 验证密码字符串
     *
     * @param psw
     * @return
     */
    public static boolean pswLengthValidation(String psw) {
        // Requires the whole string to be 8 to 20 characters long, each drawn from the listed set.
        String str = "^[0-9a-zA-Z!@#$%^*()-_|+=\\/{}\\[\\]~`.,<>?&]{8,20}$";

        return psw.matches(str);
    }

    /*
     获取系统当前版本
    */
    public static int getSystemVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * 获取语言
     */
    public static String getLang() {
        String lang = (String) SPUtils.get(BaseApplication.getAppContext(), "sp_language", "default");
        // Without a stored choice, a Chinese system locale becomes "zh" and any other locale
        // leaves "default", so callers may get "default", "zh" or whatever switchLanguage stored.
        if (lang.equals("default")) {
            String locale = getLocaleLang();
            if (locale.equals("zh_CN") || locale.equals("zh_")) {
                lang = "zh";
            }
        }
        return lang;
    }

    /**
     * 获取输出语言
     */
    public static String getLang2() {
        String lang = (String) SPUtils.get(BaseApplication.getAppContext(), "sp_language", "default");
        // Maps onto exactly two outputs: "zh_CN" for a stored "zh" or a Chinese system locale, and
        // "en_US" for everything else, including a system locale of zh_TW.
        if (lang.equals("default")) {
            String locale = getLocaleLang();
            if (locale.equals("zh_CN") || locale.equals("zh_")) {
                return "zh_CN";
            } else {
                return "en_US";
            }
        } else {
            if (lang.equals("zh")) {
                return "zh_CN";
            } else {
                return "en_US";
            }
        }
    }

    /**
     * 获取输出语言
     */
    public static String getLocaleLang() {
        Locale locale;
        // Locales.get(0) is the user's first preferred locale; the result is language_country,
        // e.g. "en_US", or "zh_" when the locale has no country, which is why the callers also
        // test for "zh_".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0及以上的方法
            locale = BaseApplication.getAppContext().getResources().getConfiguration().getLocales().get(0);
        } else {
            //7.0以下的方法
            locale = BaseApplication.getAppContext().getResources().getConfiguration().locale;
        }
        return locale.getLanguage() + "_" + locale.getCountry();
    }


    public static void e(String tag, String msg) {   //按3*1024字符分段截取
        if (tag == null || tag.length() == 0 || msg == null || msg.length() == 0) {
            return;
        }
        int segmentSize = 3 * 1024;
        if (msg.length() > segmentSize) {
            String str1;
            String str2 = msg;
            while (str2.length() > segmentSize) {
                str1 = str2.substring(0, segmentSize);
                str2 = str2.replace(str1, "");
            }
        }
    }

    /**
     * 语言切换
     */
    public static void switchLanguage(String language, Context context) {
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        DisplayMetrics dm = resources.getDisplayMetrics();
        // "en" and "zh" pick fixed locales and any other code uses the device default; the code is
        // stored in "sp_language" either way, so getLang returns it later. Only the given
        // Context's Resources are updated.
        if (language.equals("en")) {
            setLocale(config, Locale.ENGLISH);
        } else if (language.equals("zh")) {
            setLocale(config, Locale.SIMPLIFIED_CHINESE);
        } else {
            setLocale(config, Locale.getDefault());
        }
        //更新语言配置
        resources.updateConfiguration(config, dm);
        SPUtils.put(context, "sp_language", language);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static void setLocale(Configuration config, Locale locale) {
        if (getSystemVersion() >= Build.VERSION_CODES.O) {
            config.setLocale(locale);
        } else {
            config.locale = locale;
        }
    }

    //base64转Bitmap
    public static Bitmap base64ToBitmap(String base64Data) {
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not an image.
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean checkAliPayInstalled(Context context) {
        // Reports whether any installed activity can handle a VIEW intent for this URI scheme,
        // without starting it.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    public static String getDoubleNum(double data) {
        // Always two decimals with no forced leading zero, e.g. 3.14159 gives "3.14" and 0.5 gives
        // ".50"; DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("###.00");
        return df.format(data);
    }

    public static String getDoubleNum2(double data) {
        // One decimal in the same style, e.g. 12.34 gives "12.3" and 0.5 gives ".5".
        DecimalFormat df = new DecimalFormat("###.0");
        return df.format(data);
    }
}
