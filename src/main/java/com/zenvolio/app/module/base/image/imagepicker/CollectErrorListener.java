/*
 * Error listener for the add-to-favorites request. It runs the base class's error handling with
 * the given context, then reports the error message to EventStats under the ImagePagerActivity
 * tag.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.util.EventStats;

class CollectErrorListener extends MyResponseErrorListener {
    final ImagePagerFragment owner;

    CollectErrorListener(ImagePagerFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The base handling runs first, so the stats call adds to it rather than replacing it.
        super.onErrorResponse(error);
        EventStats.trackEvent("ImagePagerActivity", "error = " + error.getMessage());
    }
}
