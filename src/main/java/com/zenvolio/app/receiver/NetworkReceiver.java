/*
 * Keeps one shared list of connectivity listeners. Each system connectivity broadcast reads the
 * state once and gives every listener the same connected flag and network type. Registration and
 * delivery use the list's own lock.
 */
package com.zenvolio.app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.NetworkStateListener;
import com.zenvolio.app.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the system's connectivity changes (registered in the manifest) and tells each
 * registered listener whether the device is connected and on which network type.
 */
public class NetworkReceiver extends BroadcastReceiver {

    /**
     * Static, so registrations outlive each receiver object the system creates for a broadcast.
     */
    private static final List<NetworkStateListener> listeners = new ArrayList<NetworkStateListener>();

    public static boolean isNetworkAvailable() {
        return NetworkUtil.isConnected();
    }

    public static void addNetworkListener(NetworkStateListener listener) {
        synchronized (listeners) {
            // A repeated add is ignored, so a listener hears each change only once.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public static void removeNetworkListener(NetworkStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Read before the loop, so all listeners get the same values.
        boolean connected = isNetworkAvailable();
        int type = NetworkUtil.getNetworkType();
        List<NetworkStateListener> copy;
        // Listeners run on a snapshot taken outside the lock. They may add or remove themselves
        // during a callback without breaking the loop.
        synchronized (listeners) {
            copy = new ArrayList<NetworkStateListener>(listeners);
        }
        for (NetworkStateListener listener : copy) {
            listener.onNetworkChanged(connected, type);
        }
    }

}
