/*
 * Runnable posted by CouponListFragment.onCustomInit; when run, it turns on the refresh indicator
 * only if the adapter holds no items.
 */
package com.zenvolio.app.module.shopping.fragment;

class DelayedRefreshTask implements Runnable {

    final CouponListFragment fragment;

    DelayedRefreshTask(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing(fragment.adapter.getCount() == 0);
    }
}
