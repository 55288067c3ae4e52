/*
 * Runs the base error handling when a comments request fails on the feed detail screen. It then
 * clears loadingComments and returns the footer to Idle after 500 ms.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class CommentsListErrorListener extends MyResponseErrorListener {
    final FeedDetailActivity activity;

    CommentsListErrorListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.loadingComments = false;
        activity.footerLoader.setStateDelayed(FooterState.Idle, 500);
    }
}
