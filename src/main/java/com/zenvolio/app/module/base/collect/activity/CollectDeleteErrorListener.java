/*
 * Error callback for a collect delete request. It only runs the base network-error handling and
 * leaves the list and the local cache untouched, so a collect whose delete failed stays on screen.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CollectDeleteErrorListener extends MyResponseErrorListener {
    final FavoriteActivity activity;

    CollectDeleteErrorListener(FavoriteActivity favoriteActivity, Context context) {
        super(context);
        this.activity = favoriteActivity;
    }

    @Override
    public void onErrorResponse(VolleyError adVar) {
        super.onErrorResponse(adVar);
    }
}
