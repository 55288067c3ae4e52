/*
 * Loads the next page of orders when the list's last item becomes visible, skipping while a load
 * is running or after the last page. The footer is set to Loading first, so further callbacks are
 * ignored until its state changes again.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class OrderLoadMoreListener implements OnLastItemVisibleListener {
    final OutdoorOrderListFragment fragment;

    OrderLoadMoreListener(OutdoorOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.footer.getState() != FooterState.Loading && fragment.footer.getState() != FooterState.TheEnd) {
            fragment.footer.setState(FooterState.Loading);
            fragment.loadOrders(LoadType.LoadMore, fragment.roleId, fragment.interestId, fragment.status, fragment.page);
        }
    }
}
