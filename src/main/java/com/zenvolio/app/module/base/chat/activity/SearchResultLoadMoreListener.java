/*
 * Loads the next page when the last list item becomes visible, with the footer state as a guard.
 * Nothing happens while loading or after the end; otherwise the footer switches to Loading before
 * loadMoreMessages runs.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.zenvolio.app.view.common.FooterState;

class SearchResultLoadMoreListener implements
        OnLastItemVisibleListener {
    final ChatSearchResultSelectedActivity activity;

    SearchResultLoadMoreListener(ChatSearchResultSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.loadingFooter.getState() == FooterState.Loading ||
                activity.loadingFooter.getState() == FooterState.TheEnd) {
            return;
        }
        activity.loadingFooter.setState(FooterState.Loading);
        activity.loadMoreMessages();
    }
}
