/*
 * Error callback that skips the base class's error handling entirely and instead posts message 100
 * to the activity's handler after 5000 ms, the same delay VideoDetailListener and
 * VideoRefreshListener use after a successful reply.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class VideoDetailErrorListener extends MyResponseErrorListener {
    final VideoPlayNewVersionActivity activity;

    VideoDetailErrorListener(VideoPlayNewVersionActivity videoplaynewversionactivity, Context context)
    {
        super(context);
        activity = videoplaynewversionactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        activity.handler.sendEmptyMessageDelayed(100, 5000L);
    }
}
