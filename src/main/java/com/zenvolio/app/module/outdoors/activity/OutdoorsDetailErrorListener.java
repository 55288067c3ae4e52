/*
 * Error callback for detail-screen requests: onErrorResponse passes each VolleyError straight to
 * the MyResponseErrorListener base handling, which is built with the given context.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OutdoorsDetailErrorListener extends MyResponseErrorListener {
   final OutdoorsDetailActivity activity;
    OutdoorsDetailErrorListener(OutdoorsDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
