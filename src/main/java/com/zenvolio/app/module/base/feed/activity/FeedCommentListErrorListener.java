/*
 * Handles a failed comment-list request for FeedCommentListActivity. After the base error handling
 * it shows the empty view if needed, stops the pull-to-refresh animation, and returns the
 * load-more footer to Idle after half a second.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class FeedCommentListErrorListener extends MyResponseErrorListener {
    final FeedCommentListActivity activity;

    FeedCommentListErrorListener(FeedCommentListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.ensureEmptyView();
        this.activity.infoList.onRefreshComplete();
        // The footer goes back to Idle rather than TheEnd, so loading can be tried again.
        this.activity.loadMoreFooter.setStateDelayed(FooterState.Idle, 500L);
    }
}
