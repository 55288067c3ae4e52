package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK (com.baidu.location), which no package registry serves;
 * a location service is not rebuilt here.
 * Hears each position found.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
