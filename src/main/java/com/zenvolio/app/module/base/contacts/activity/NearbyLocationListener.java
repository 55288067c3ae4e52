package com.zenvolio.app.module.base.contacts.activity;

import com.baidu.location.BDLocation;
import com.zenvolio.app.util.EmptyLocationListener;

class NearbyLocationListener extends EmptyLocationListener {

	final NearbyUsersActivity activity;

	NearbyLocationListener(NearbyUsersActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation arg0) {
		super.onReceiveLocation(arg0);
		// A null fix keeps the previous coordinates, yet users still load and location updates
		// stop after this callback.
		if (arg0 != null) {
			activity.longitude = arg0.getLongitude();
			activity.latitude = arg0.getLatitude();
		}
		activity.loadUsers(false);
		activity.locationHelper.stopLocation();
	}

}
