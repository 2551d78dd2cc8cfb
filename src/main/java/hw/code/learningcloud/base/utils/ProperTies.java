/*
 * Loads the secretConfig asset as a Properties file and reads two named keys from it.
 * getProperties never returns null: a missing or unreadable asset is printed and yields an empty
 * Properties, so both getters then return null for their key.
 */
package hw.code.learningcloud.base.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.Properties;

public class ProperTies {


    public static Properties getProperties(Context context) {
        Properties props = new Properties();
        //读取secretConfig文件
        try (InputStream in = context.getAssets().open("secretConfig")) {
            //加载properties对象
            props.load(in);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return props;
    }

    public static String getAESKey(Context context) {
        String key;
        Properties properties = ProperTies.getProperties(context);
        if (properties != null) {
            key = properties.getProperty("SecretKey");
        } else {
            key = "";
        }
        return key;
    }

    /**
     * Same lookup as getAESKey, for the UniSecret key.
     */
    public static String getAESKeyUni(Context context) {
        String key;
        Properties properties = ProperTies.getProperties(context);
        if (properties != null) {
            key = properties.getProperty("UniSecret");
        } else {
            key = "";
        }
        return key;
    }

}
