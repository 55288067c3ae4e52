package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class SearchErrorListener extends MyResponseErrorListener {

    final CircleSearchActivity activity;

    SearchErrorListener(CircleSearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike SearchResponseListener, this leaves activity.initialized unchanged, so the next
        // keystrokes search after the delay.
        super.onErrorResponse(error);
    }
}
