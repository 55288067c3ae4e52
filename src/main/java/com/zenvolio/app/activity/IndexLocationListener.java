/*
 * Location callback for the index activity. Each fix first stops location updates, so only the
 * first fix after a start is used. A fix with positive latitude and longitude is sent to the
 * activity and stored as floats under "lng" and "lat" plus the current role id, with the city
 * under "location" plus that id.
 */
package com.zenvolio.app.activity;

import com.baidu.location.BDLocation;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.EmptyLocationListener;
import com.zenvolio.app.util.PreferenceUtil;

class IndexLocationListener extends EmptyLocationListener
{
    final IndexActivity activity;

    IndexLocationListener(IndexActivity indexactivity)
    {
        super();
        activity = indexactivity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdlocation)
    {
        super.onReceiveLocation(bdlocation);
        activity.locationHelper.stopLocation();
        double latitude;
        double longitude;
        if(bdlocation != null)
        {
            latitude = bdlocation.getLatitude();
            longitude = bdlocation.getLongitude();
            // Only fixes with both coordinates above zero pass; a null fix or any coordinate at or
            // below zero stores nothing.
            if(latitude > 0.0D && longitude > 0.0D)
            {
                activity.onLocationUpdated(latitude, longitude);
                // The key appends the role id, so role id 7 gives "lng7". The double is narrowed
                // to float before it is stored.
                PreferenceUtil.putFloat((new StringBuilder()).append("lng").append(AppApplication.getCurrentUserRole(activity.userId).getId()).toString(), (float)longitude);
                PreferenceUtil.putFloat((new StringBuilder()).append("lat").append(AppApplication.getCurrentUserRole(activity.userId).getId()).toString(), (float)latitude);
                PreferenceUtil.putString((new StringBuilder()).append("location").append(AppApplication.getCurrentUserRole(activity.userId).getId()).toString(), bdlocation.getCity());
            }
        }
    }
}
