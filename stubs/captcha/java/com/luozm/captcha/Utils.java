// Stand-in for the dp/px helper of the slide-captcha library (com.luozm.captcha.Utils):
// converts between density-independent pixels and screen pixels with the display density.
package com.luozm.captcha;

import android.content.Context;

public class Utils {

    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public static int px2dp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
