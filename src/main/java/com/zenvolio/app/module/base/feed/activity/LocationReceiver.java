/*
 * Receives a fix from the Baidu location service for the publish screen. A non-null fix replaces
 * activity.location. When the stored location has both a city and a district, the position label
 * shows them joined with no separator, gets the location icon, and the cancel control appears.
 * Location updates are stopped at the end of every callback.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.baidu.location.BDLocation;
import com.zenvolio.app.util.EmptyLocationListener;
import com.zenvolio.app3013.R;

class LocationReceiver extends EmptyLocationListener{
    final FeedPublishActivity activity;

    LocationReceiver(FeedPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if(bdLocation!=null){
            activity.location = bdLocation;
        }
        if(activity.location.getCity()!=null && activity.location.getDistrict() != null){
            activity.positionText.setCompoundDrawablesWithIntrinsicBounds (R.drawable.skin_icon_publish_location, 0, 0, 0);
            activity.cancelPosition.setVisibility(View.VISIBLE);
            activity.positionText.setText(activity.location.getCity() + activity.location.getDistrict());
        }
        activity.publishHelper.stopLocation();
    }

    @Override
    public void onReceivePoi(BDLocation bdLocation) {

    }
}
