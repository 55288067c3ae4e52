/*
 * Paging trigger for CirclesRecommendActivity's list that fires when the last item becomes
 * visible.
 */
package com.zenvolio.app.module.base.circle.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.zenvolio.app.view.common.FooterState;

class RecommendRefreshListener implements OnLastItemVisibleListener {

	final CirclesRecommendActivity activity;

	RecommendRefreshListener(final CirclesRecommendActivity activity) {
		this.activity = activity;
	}

	// Loads the next page of clubs when the footer is idle
	@Override
	public void onLastItemVisible() {
		if (activity.loadingFooter.getState().equals(FooterState.Idle)
				&& !activity.listView.isRefreshing()) {
			// Setting the footer to Loading first makes later calls fail the Idle check, so one
			// scroll starts only one load; no load starts during a pull refresh.
			activity.loadingFooter.setState(FooterState.Loading);
			activity.loadClubs(false, false);
		}
	}
}
