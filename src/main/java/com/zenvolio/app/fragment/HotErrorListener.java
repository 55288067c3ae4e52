/*
 * Error callback for the hot-activities request from SearchFragment.loadHotActivities; all
 * handling is left to MyResponseErrorListener.
 */
package com.zenvolio.app.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class HotErrorListener extends MyResponseErrorListener {
    final SearchFragment searchFragment;

    HotErrorListener(SearchFragment fragment,Context ctx){
        super(ctx);
        this.searchFragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Nothing is added here, so the hot list keeps whatever the cache load put in it.
        super.onErrorResponse(error);
    }

}
