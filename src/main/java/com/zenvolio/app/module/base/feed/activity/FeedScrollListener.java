/*
 * Scroll watcher for the feed detail list that starts loading more comments when the list bottom
 * comes into view.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.widget.AbsListView;

import com.zenvolio.app.view.common.FooterState;

class FeedScrollListener implements AbsListView.OnScrollListener {

    final FeedDetailActivity feedActivity;

    FeedScrollListener(FeedDetailActivity feedActivity) {
        this.feedActivity = feedActivity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        // At the end of the list the first visible index plus the visible count equals the total:
        // 5 plus 10 equals 15 items. Loading also needs a loaded feed and the activity's firstLoad
        // flag set.
        if (visibleItemCount + firstVisibleItem == totalItemCount
                && feedActivity.feed != null && feedActivity.firstLoad) {
            feedActivity.footerLoader.setState(FooterState.Loading);
            feedActivity.loadComments();
        }
    }
}
