/*
 * Error callback for the first timeline load. After base handling it shows the empty view, sets
 * the footer back to Idle after 500 ms and ends the pull-to-refresh indicator.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class TimelineFirstLoadErrorListener extends MyResponseErrorListener {

    final FeedListFragment fragment;

    TimelineFirstLoadErrorListener(FeedListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.showEmptyView();
        fragment.footerView.setStateDelayed(FooterState.Idle, 500);
        fragment.listView.onRefreshComplete();
    }
}
