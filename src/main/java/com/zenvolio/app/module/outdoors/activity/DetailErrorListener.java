/*
 * Error listener for a request on the outdoors detail screen. It passes the Volley error straight
 * to the base error listener and changes no state on the activity.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DetailErrorListener extends MyResponseErrorListener {
    final OutdoorsDetailActivity activity;

    DetailErrorListener(OutdoorsDetailActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
