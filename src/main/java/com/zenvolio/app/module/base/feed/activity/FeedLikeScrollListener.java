/*
 * Drives paging of the likers list: when the last item scrolls into view, it sets the footer to
 * Loading and calls the activity's loadLikers. FeedLikeListResponseListener and
 * FeedLikeListErrorListener later move the footer out of Loading.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.widget.AbsListView;

import com.zenvolio.app.view.common.FooterState;

class FeedLikeScrollListener implements AbsListView.OnScrollListener {
    final FeedLikeListActivity activity;

    FeedLikeScrollListener(FeedLikeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the list is visible and no load is running.
        if (firstVisibleItem + visibleItemCount == totalItemCount && this.activity.hasMore && this.activity.footerLoader.getState() != FooterState.Loading && this.activity.footerLoader.getState() != FooterState.TheEnd) {
            // Setting Loading before the request stops the repeated onScroll callbacks from
            // starting a second one. For example, first 10 plus 5 visible equals a total of 15, so
            // the condition holds only once.
            this.activity.footerLoader.setState(FooterState.Loading);
            this.activity.loadLikers();
        }
    }
}
