/*
 * Runs after the delay set by ReverseGeoCodeCallback to show a resolved address on a PlaceInfo.
 * Unless the activity is finishing, it joins city, district, street and street number into one
 * string. It shows that string on the place, stores it under the place's tag, clears the selection
 * and refreshes the list.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;

class ReverseGeoAddressRunnable implements Runnable {
    final ReverseGeoCodeCallback callback;
    final ReverseGeoCodeResult result;
    final PlaceInfo place;

    ReverseGeoAddressRunnable(ReverseGeoCodeCallback callback, ReverseGeoCodeResult reverseGeoCodeResult, PlaceInfo placeInfo) {
        this.callback = callback;
        this.result = reverseGeoCodeResult;
        this.place = placeInfo;
    }

    @Override
    public void run() {
        if (!this.callback.activity.isFinishing()) {
            StringBuilder sb = new StringBuilder(String.valueOf(this.result.getAddressDetail().city));
            String address = sb.append(this.result.getAddressDetail().district).append(this.result.getAddressDetail().street).append(this.result.getAddressDetail().streetNumber).toString();
            this.place.setDistrict(address);
            // The stored value takes the form address,latitude,longitude, for example the joined
            // address followed by ",39.9,116.4".
            this.callback.activity.placeAddresses.put(this.place.getTag(), address + "," + this.callback.latLng.latitude + "," + this.callback.latLng.longitude);
            this.place.setSelected(false);
            this.callback.activity.adapter.notifyDataSetChanged();
        }
    }
}
