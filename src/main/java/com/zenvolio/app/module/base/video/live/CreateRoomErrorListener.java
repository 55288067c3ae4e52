/*
 * Error callback for the create-room request that only defers to the base MyResponseErrorListener
 * handling; the stored activity is never read here.
 */
package com.zenvolio.app.module.base.video.live;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CreateRoomErrorListener extends MyResponseErrorListener {
    final LiveRecorderActivity activity;

    CreateRoomErrorListener(LiveRecorderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
