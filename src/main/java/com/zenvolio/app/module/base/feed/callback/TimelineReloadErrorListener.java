/*
 * Error callback for a timeline reload. After base handling it shows the empty view, ends the
 * pull-to-refresh indicator and returns the footer to Idle after a 500 ms delay.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class TimelineReloadErrorListener extends MyResponseErrorListener {

    final FeedListFragment fragment;

    TimelineReloadErrorListener(FeedListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.showEmptyView();
        fragment.listView.onRefreshComplete();
        fragment.footerView.setStateDelayed(FooterState.Idle, 500);
    }
}
