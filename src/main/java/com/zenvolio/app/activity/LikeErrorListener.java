/*
 * Ends a failed request for a page of likers: after the base error handling runs, a refresh
 * request ends the pull-to-refresh, and a next-page request puts the list back to idle.
 */
package com.zenvolio.app.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * A page of who liked that could not be had: as a failed answer (PraiseListResponseListener).
 */
class LikeErrorListener extends MyResponseErrorListener {

    final CommonLikeActivity activity;
    final boolean refresh;

    LikeErrorListener(CommonLikeActivity activity, Context context, boolean refresh) {
        super(context, false);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The flag is fixed when the listener is built, so each listener serves one kind of
        // request.
        if (refresh) {
            activity.refreshComplete();
        } else {
            activity.setIdleState();
        }
    }
}
