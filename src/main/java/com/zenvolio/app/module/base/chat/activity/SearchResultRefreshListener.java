/*
 * On pull-to-refresh, fetches newer messages only when hasMore is set. It then always posts a
 * runnable that ends the refresh, so the pull completes even when nothing is loaded.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class SearchResultRefreshListener implements
        PullToRefreshBase.OnRefreshListener<ListView> {
    final ChatSearchResultSelectedActivity activity;

    SearchResultRefreshListener(ChatSearchResultSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(
            PullToRefreshBase<ListView> refreshView) {
        if (activity.hasMore) {
            activity.loadNewerMessages();
        }
        activity.handler.post(new SearchResultRefreshRunnable(this));
    }
}
