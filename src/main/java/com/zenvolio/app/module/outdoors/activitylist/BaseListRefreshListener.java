/*
 * Forwards a pull-to-refresh gesture to the fragment's loadData as a pull refresh.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BaseListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final BaseActivityListFragment fragment;

    BaseListRefreshListener(BaseActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // isReLogin false and isPullRefresh true.
        fragment.loadData(false,true);
    }
}
