package com.zenvolio.app.common.util;

import android.util.Log;

/**
 * Writes the app's debug messages to the system log.
 */
public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
