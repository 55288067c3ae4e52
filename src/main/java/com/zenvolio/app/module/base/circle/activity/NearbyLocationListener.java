/*
 * Receives a location result, stores its latitude and longitude on the activity when present,
 * starts a fresh load of nearby circles and stops location updates.
 */
package com.zenvolio.app.module.base.circle.activity;

import com.baidu.location.BDLocation;
import com.zenvolio.app.util.EmptyLocationListener;

class NearbyLocationListener extends EmptyLocationListener {
    final NearbyCirclesActivity activity;

    NearbyLocationListener(NearbyCirclesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
        if (location != null) {
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();
        }
        // The load runs even when location is null, so it uses whatever coordinates the activity
        // already held.
        activity.loadClubs(false, true);
        activity.locator.stopLocation();
    }
}
