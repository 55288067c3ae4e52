/*
 * Takes one location fix for the radar. Coordinates are stored only when the fix is not null, and
 * the locator is stopped after the first callback in every case, so a null fix leaves the previous
 * coordinates.
 */
package com.zenvolio.app.module.base.contacts.activity;

import com.baidu.location.BDLocation;
import com.zenvolio.app.util.EmptyLocationListener;

class RadarLocationListener extends EmptyLocationListener {
    final RadarActivity activity;

    RadarLocationListener(RadarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        super.onReceiveLocation(location);
        if (location != null) {
            activity.longitude = location.getLongitude();
            activity.latitude = location.getLatitude();
        }
        activity.locator.stopLocation();
    }
}
