package com.sina.weibo.sdk.utils;

import android.util.Log;

/**
 * Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk), which no package registry serves; a
 * sign-in and share service is not rebuilt here, and no Weibo app or server is reachable.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
