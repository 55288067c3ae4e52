/*
 * Generic error callback for requests from CircleInfoEditActivity. Errors go straight to
 * MyResponseErrorListener with no screen-specific reaction, and the activity reference goes unused
 * here.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CircleInfoEditErrorListener extends MyResponseErrorListener {
    final CircleInfoEditActivity activity;

    CircleInfoEditErrorListener(CircleInfoEditActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
