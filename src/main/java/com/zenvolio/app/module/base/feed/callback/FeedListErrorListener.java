/*
 * On a failed feed list request it runs the base error handling, shows the empty view, sets the
 * footer back to Idle after 500 ms and ends the pull-to-refresh indicator, so the list leaves its
 * loading state.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class FeedListErrorListener extends MyResponseErrorListener {

    final FeedListFragment feedFragment;

    FeedListErrorListener(FeedListFragment feedFragment, Context context) {
        super(context);
        this.feedFragment = feedFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.feedFragment.showEmptyView();
        this.feedFragment.footerView.setStateDelayed(FooterState.Idle, 500L);
        this.feedFragment.listView.onRefreshComplete();
    }
}
