/*
 * Pull-to-refresh handler for ActivityListFragment2. Resetting pageNum to 1 makes the response
 * listener treat the reply as a fresh first page, clearing the list and banners and rewriting the
 * cache before merging.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ActivityListFragment2 fragment;

    RefreshListener(final ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> listViewGPullToRefreshBase) {
        fragment.pageNum = 1;
        fragment.requestActivities();
    }
}
