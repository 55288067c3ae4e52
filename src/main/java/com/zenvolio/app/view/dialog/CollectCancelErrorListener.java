/*
 * Error handler for the cancel-collection request; it adds nothing to the base error handling and
 * only passes the error on.
 */
package com.zenvolio.app.view.dialog;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CollectCancelErrorListener extends MyResponseErrorListener {
    final CardShareDialog owner;

    CollectCancelErrorListener(CardShareDialog owner,Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
