// Stand-in for WuXiaolong's AndroidUtils library class
// com.wuxiaolong.androidutils.library.SharedPreferencesUtil (not served by any registry): reads and
// writes the app's default SharedPreferences.
package com.wuxiaolong.androidutils.library;

import android.content.Context;
import android.preference.PreferenceManager;

public final class SharedPreferencesUtil {

    private SharedPreferencesUtil() {
    }

    public static String getString(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
