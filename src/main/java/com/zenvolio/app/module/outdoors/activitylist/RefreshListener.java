package com.zenvolio.app.module.outdoors.activitylist;

import android.widget.ListView;

/**
 * Pull-to-refresh restarts at page 1, which makes the response listener replace the list instead
 * of merging into it.
 */
class RefreshListener implements com.handmark.pulltorefresh.library.o<ListView> {
    final ActivityListFragment2 fragment;

    RefreshListener(final ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.handmark.pulltorefresh.library.g<ListView> listViewGPullToRefreshBase) {
        fragment.pageNum = 1;
        fragment.requestActivities();
    }
}
