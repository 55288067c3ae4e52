/*
 * Connects the pull-to-refresh gesture to CouponListFragment.reloadFirstPage, passing the
 * fragment's current role, interest and status values.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final CouponListFragment fragment;

    RefreshListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.reloadFirstPage(fragment.roleId, fragment.interestId, fragment.status);
    }
}
