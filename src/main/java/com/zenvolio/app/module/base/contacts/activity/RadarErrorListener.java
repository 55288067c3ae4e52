/*
 * Handles a failed request for nearby radar users with the shared error handling only, so dots
 * already on the radar stay in place.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RadarErrorListener extends MyResponseErrorListener {
    final RadarActivity activity;

    RadarErrorListener(RadarActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
