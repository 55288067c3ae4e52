/*
 * Answers a pull-down gesture by asking the activity to load page 1 in refresh mode, the mode in
 * which GroupBuyLoadListener replaces the list.
 */
package com.zenvolio.app.module.shopping.activity;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GroupBuyPullDownListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final GroupBuyActivity activity;

    GroupBuyPullDownListener(GroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadGoods(true, 1);
    }
}
