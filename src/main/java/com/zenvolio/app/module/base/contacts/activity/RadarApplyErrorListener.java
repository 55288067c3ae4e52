/*
 * Handles a failed friend request sent from the radar screen with the shared error handling only.
 * The states in idToSlot and the radar icons stay unchanged.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RadarApplyErrorListener extends MyResponseErrorListener {
    final RadarActivity activity;

    RadarApplyErrorListener(RadarActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
