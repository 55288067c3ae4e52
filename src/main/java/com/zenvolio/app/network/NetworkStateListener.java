/*
 * Callback receiving whether a network is connected, plus an int network type.
 */
package com.zenvolio.app.network;

public interface NetworkStateListener {
    void onNetworkChanged(boolean connected, int networkType);
}
