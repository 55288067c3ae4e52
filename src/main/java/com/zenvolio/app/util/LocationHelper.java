/*
 * Starts and stops network-first location updates through the Baidu LocationClient. The client and
 * listener are kept in fields so stopLocation can unregister the same listener that startLocation
 * registered.
 */
package com.zenvolio.app.util;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenvolio.app.app.AppApplication;

public class LocationHelper {

    public BDLocationListener locationListener;
    public LocationClient locationClient;

    /**
     * Does nothing before the first startLocation; the client is kept afterwards, so a second call
     * unregisters and stops the same client again.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.unRegisterLocationListener(locationListener);
            locationClient.stop();
        }
    }

    public void startLocation(EmptyLocationListener locationListener) {
        this.locationListener = locationListener;
        // Each call builds a new client and overwrites both fields, so stopLocation reaches only
        // the latest client.
        locationClient = new LocationClient(AppApplication.getAppContext());
        locationClient.registerLocationListener(this.locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(false);
        option.setCoorType("gcj02");
        option.setPoiExtraInfo(true);
        option.setAddrType("all");
        // The span is in milliseconds: 1000 * 60 * 1 = 60000, one fix per minute.
        option.setScanSpan(1000 * 60 * 1);
        option.setPriority(LocationClientOption.NetWorkFirst);
        option.setPoiNumber(10);
        option.disableCache(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }

}
