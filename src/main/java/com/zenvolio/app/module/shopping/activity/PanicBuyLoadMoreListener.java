/*
 * Pull-to-refresh callback for the panic-buy list; on each refresh it asks the activity to load
 * panic goods with the arguments true and 1.
 */
package com.zenvolio.app.module.shopping.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PanicBuyLoadMoreListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final PanicBuyActivity activity;

    PanicBuyLoadMoreListener(PanicBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadPanicGoods(true, 1);
    }
}
