package com.thirdparty.lib.net.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Small working replacement for NetworkChecker (com.thirdparty.lib.net.util), a library that no
 * package registry serves; written from the app's callers.
 */
public final class NetworkChecker {

    private NetworkChecker() {
    }

    /** True when the device has a network connection up. */
    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
