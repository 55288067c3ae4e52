package com.zenvolio.app.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenvolio.app.app.AppApplication;

/**
 * The app's settings and session values, kept in the application's default SharedPreferences.
 * Keys are spelled as the callers store them (e.g. "login_token", "current_role_id",
 * "msg_nofity"); some carry a suffix such as a role or user id. Each write is applied at once.
 */
public class PreferenceUtil {

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppApplication.getAppContext());
    }

    public static String getString2(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    /**
     * A null value removes the key, so a later read gives the caller's default.
     */
    public static void putString2(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean2(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean2(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt2(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt2(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong2(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    public static void putLong2(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putFloat2(String key, float value) {
        prefs().edit().putFloat(key, value).apply();
    }

    public static void remove2(String key) {
        prefs().edit().remove(key).apply();
    }
}
