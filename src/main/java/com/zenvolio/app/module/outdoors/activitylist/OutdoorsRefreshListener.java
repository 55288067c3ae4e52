/*
 * Restarts the info list from its first page on a pull-to-refresh gesture.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class OutdoorsRefreshListener implements
        PullToRefreshBase.OnRefreshListener<ListView> {
    final InfoListFragment outerListener;

    OutdoorsRefreshListener(InfoListFragment fragment) {
        this.outerListener = fragment;
    }

    @Override
    public void onRefresh(final PullToRefreshBase<ListView> refreshView) {
        // pageNum 1 makes InfoListResponseListener treat the reply as fresh: it clears items,
        // replaces banners and rewrites the cache.
        outerListener.pageNum = 1;
        outerListener.loadPage();
    }

}
