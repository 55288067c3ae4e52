/*
 * Error callback for a follow request started from the fans list. It passes each Volley error to
 * the base error listener, which was created with the supplied context.
 */
package com.zenvolio.app.module.base.contacts.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FanFollowErrorListener extends MyResponseErrorListener {
    final FansAdapter adapter;

    FanFollowErrorListener(FansAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
