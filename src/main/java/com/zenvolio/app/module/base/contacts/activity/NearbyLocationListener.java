/*
 * One-shot location callback for the nearby-users screen. A non-null fix updates the stored
 * longitude and latitude, and a null fix keeps the old ones. Users are then loaded with false and
 * location updates stop.
 */
package com.zenvolio.app.module.base.contacts.activity;

import com.baidu.location.BDLocation;
import com.zenvolio.app.util.EmptyLocationListener;

class NearbyLocationListener extends EmptyLocationListener {

	final NearbyUsersActivity activity;

	NearbyLocationListener(NearbyUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		super.onReceiveLocation(location);
		if (location != null) {
			activity.longitude = location.getLongitude();
			activity.latitude = location.getLatitude();
		}
		activity.loadUsers(false);
		activity.locationHelper.stopLocation();
	}

}
