/*
 * Error callback for the add-to-favourites request that keeps a reference to the player activity
 * but leaves all error handling to MyResponseErrorListener, passing the Volley error straight
 * through.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CollectErrorListener extends MyResponseErrorListener {
    final VideoPlayerActivity activity;

    CollectErrorListener(VideoPlayerActivity videoplayeractivity, Context context)
    {
        super(context);
        activity = videoplayeractivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
    }
}
