/*
 * Error callback for the hot-words request: onErrorResponse hands each VolleyError to
 * MyResponseErrorListener's own handling, created with the given context, and does nothing more.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class SearchHotWordsErrorListener extends MyResponseErrorListener {
    final OutdoorsSearchActivity activity;
    SearchHotWordsErrorListener(OutdoorsSearchActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
