/*
 * Success callback for a CircleInfoEditActivity request that needs no screen update. onResponse
 * casts the reply to ApiResponse and passes it only to the base MyResponseListener handling.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class CircleInfoEditResponseListener extends MyResponseListener {
    final CircleInfoEditActivity activity;

    CircleInfoEditResponseListener(CircleInfoEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResponse(ApiResponse response) {
        super.onResponse(response);
    }

    @Override
    public void onResponse(Object response) {
        // Any reply that is not an ApiResponse throws ClassCastException at this cast.
        handleResponse((ApiResponse) response);
    }
}
