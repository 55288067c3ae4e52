/*
 * Runnable that cancels a pending reverse geocode lookup for a place on ArticleWriteActivity. It
 * drops the handler from handlerMap and, when the lookup is still live, destroys the coder,
 * unlinks it and resets the place.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.os.Handler;

import com.zenvolio.app.module.outdoors.adapter.PlaceInfo;

class GeoCoderCleanupRunnable implements Runnable {
    final ArticleWriteActivity activity;
    final Handler handler;
    final PlaceInfo place;

    GeoCoderCleanupRunnable(ArticleWriteActivity activity, Handler handler, PlaceInfo placeInfo) {
        this.activity = activity;
        this.handler = handler;
        this.place = placeInfo;
    }

    @Override
    public void run() {
        this.activity.handlerMap.remove(this.handler);
        // ReverseGeoCodeCallback sets the place's GeoCoder to null, so a null here means the
        // result already arrived and handled this place.
        if (!this.activity.isFinishing() && this.place.getGeoCoder() != null) {
            this.place.getGeoCoder().destroy();
            this.activity.geoCoderPlaces.remove(this.place.getGeoCoder());
            this.place.setHandler(null);
            this.place.setGeoCoder(null);
            this.place.setSelected(false);
            this.activity.adapter.notifyDataSetChanged();
        }
    }

}
