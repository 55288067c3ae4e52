/*
 * On pull-to-refresh, resets BnbListFragment's page to 1 before calling requestList, so the first
 * page is fetched again whatever page was reached.
 */
package com.zenvolio.app.module.base.bnb.list;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BnbListFragment fragment;

    RefreshListener(BnbListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.requestList();
    }
}
