/*
 * Error handler for the add-to-collection request: it runs the base error handling first, then
 * logs an analytics event carrying the error message.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.util.EventStats;

class CollectAddErrorListener extends MyResponseErrorListener {
    final CardShareDialog owner;

    CollectAddErrorListener(CardShareDialog owner,Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        EventStats.trackEvent("mm", "error = " + error.getMessage());
    }
}
