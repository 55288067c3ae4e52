/*
 * After the base handling for a failed likers request, moves the footer to TheEnd after 500 ms.
 * FeedLikeScrollListener skips that state, so no further pages are requested.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class FeedLikeListErrorListener extends MyResponseErrorListener {
    final FeedLikeListActivity activity;

    FeedLikeListErrorListener(FeedLikeListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.footerLoader.setStateDelayed(FooterState.TheEnd, 500L);
    }
}
