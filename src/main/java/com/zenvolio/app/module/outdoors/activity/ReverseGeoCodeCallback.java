/*
 * Receives the reverse geocode result for a point chosen on ArticleWriteActivity; forward geocode
 * results are ignored. It destroys its GeoCoder, unlinks the PlaceInfo waiting on it, cancels and
 * drops that place's handler, and clears the place's coder. An empty result clears the selection
 * at once. Otherwise the address is applied later by ReverseGeoAddressRunnable.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Handler;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;

class ReverseGeoCodeCallback implements OnGetGeoCoderResultListener {
    final ArticleWriteActivity activity;
    final GeoCoder geoCoder;
    final long startTime;
    final LatLng latLng;

    ReverseGeoCodeCallback(ArticleWriteActivity activity, GeoCoder geoCoder, long startTime, LatLng latLng) {
        this.activity = activity;
        this.geoCoder = geoCoder;
        this.startTime = startTime;
        this.latLng = latLng;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // The coder is destroyed first, even when the screen is finishing, so every result
        // releases it.
        this.geoCoder.destroy();
        if (!this.activity.isFinishing()) {
            PlaceInfo uploadItem = (PlaceInfo) this.activity.geoCoderPlaces.get(this.geoCoder);
            this.activity.geoCoderPlaces.remove(this.geoCoder);
            if (uploadItem != null) {
                if (uploadItem.getHandler() != null) {
                    // Removing callbacks and messages stops anything still queued on the place's
                    // handler before the handler is dropped.
                    uploadItem.getHandler().removeCallbacksAndMessages(null);
                    this.activity.handlerMap.remove(uploadItem.getHandler());
                    uploadItem.setHandler(null);
                }
                uploadItem.setGeoCoder(null);
                if (result.getAddressDetail() == null || TextUtils.isEmpty(result.getAddress())) {
                    uploadItem.setSelected(false);
                    this.activity.adapter.notifyDataSetChanged();
                    return;
                }
                // show the resolved address no sooner than one second after the lookup started
                long delay = System.currentTimeMillis() -this.startTime;
                // For example, a lookup that took 300 ms waits 700 ms more, while one that took
                // 1500 ms runs at once because a negative wait is clamped to 0.
                new Handler().postDelayed(new ReverseGeoAddressRunnable(this,result,uploadItem), (1000 - delay > 0 ? 1000 - delay : 0));
            }
        }
    }

}
