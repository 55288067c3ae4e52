/*
 * On any network error, after the shared error handling, closes OrderDetailActivity with RESULT_OK
 * and no data. This is the same result JoinInfoResponseListener gives when its reply fails.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OrderErrorListener extends MyResponseErrorListener {
    final OrderDetailActivity activity;
    OrderErrorListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
