/*
 * Loads the next page of orders when the last row scrolls into view. It does nothing while the
 * footer is Loading or TheEnd, so a page is not requested twice and nothing is requested after a
 * short page. Otherwise it sets the footer to Loading and loads from lastCreateTime.
 */
package com.zenvolio.app.module.shopping.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.zenvolio.app.view.common.FooterState;

class OrderListLoadMoreListener implements OnLastItemVisibleListener {
    final OrderListFragment fragment;

    OrderListLoadMoreListener(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.footer.getState() != FooterState.Loading && fragment.footer.getState() != FooterState.TheEnd) {
            fragment.footer.setState(FooterState.Loading);
            fragment.loadIndents(LoadMode.LoadMore, fragment.roleId, fragment.interestId,
                    fragment.status, fragment.lastCreateTime);
        }
    }
}
