/*
 * Static wrapper around one SharedPreferences file for strings, booleans, ints, longs and string
 * lists. init must run before any other method, because each one reads the static
 * mSharedPreferences and throws NullPointerException while it is null. Only the first init call
 * takes effect, so later calls with another name are ignored. Every write uses apply, so it
 * returns before the value reaches disk, but reads see the new value right away.
 */
package hw.code.learningcloud.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class PreferenceUtil {
    public static SharedPreferences mSharedPreferences;
    public static SharedPreferences.Editor mEditor;


    public static void init(Context context, String preferenceName) {
        if (mSharedPreferences == null) {
            mSharedPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        }
    }

    public static void commitString(String key, String value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putString(key, value);
        mEditor.apply();
    }

    public static String getString(String key, String value) {
        return mSharedPreferences.getString(key, value);
    }


    public static void commitBoolean(String key, boolean value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putBoolean(key, value);
        mEditor.apply();
    }

    public static Boolean getBoolean(String key, boolean value) {
        return mSharedPreferences.getBoolean(key, value);
    }

    public static void commitInt(String key, int value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key, value);
        mEditor.apply();
    }

    public static int getInt(String key, int value) {
        return mSharedPreferences.getInt(key, value);
    }

    public static void commitLong(String key, long value) {
        mEditor = mSharedPreferences.edit();
        mEditor.putLong(key, value);
        mEditor.apply();
    }

    public static long getLong(String key, long value) {
        return mSharedPreferences.getLong(key, value);
    }


    public static void removeKey(String key) {
        mEditor = mSharedPreferences.edit();
        mEditor.remove(key);
        mEditor.apply();
    }

    /**
     * Clears every key but keeps a false is_first_install: a stored false is written back after
     * the clear, while true or absent simply stays cleared and reads as the default true.
     */
    public static void removeAll() {
        boolean first=getBoolean("is_first_install",true);
        mEditor = mSharedPreferences.edit();
        mEditor.clear();
        mEditor.apply();
        if(!first){
            commitBoolean("is_first_install",false);
        }
    }

    /**
     * 保存List
     *
     * @param key 关键字
     */
    public static void saveArray(List<String> array, String key) {
        // Stores the count under key + "size" and each item under key + index, e.g. key "hist"
        // with ["a","b"] gives histsize=2, hist0="a", hist1="b"; items left from a longer earlier
        // list stay stored but loadArray ignores them.
        mEditor = mSharedPreferences.edit();
        mEditor.putInt(key + "size", array.size());
        for (int i = 0; i < array.size(); i++) {
            mEditor.remove(key + i);
            mEditor.putString(key + i, array.get(i));
        }
        mEditor.apply();
    }

    /**
     * 获取保存的List
     *
     * @param key 关键字
     */
    public static List<String> loadArray(String key) {
        int size = mSharedPreferences.getInt(key + "size", 0);
        List<String> array = new ArrayList<>();
        array.clear();
        for (int i = 0; i < size; i++) {
            // Reads exactly size entries; a missing item comes back as null, and an unknown key
            // yields an empty list.
            array.add(mSharedPreferences.getString(key + i, null));
        }
        return array;
    }
}
