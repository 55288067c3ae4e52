/*
 * Starts a load-more request when the last row becomes visible, but only while the footer is Idle.
 * Setting Loading before calling loadPage makes repeated callbacks during the request do nothing
 * until a listener moves the footer to Idle or TheEnd.
 */
package com.zenvolio.app.module.shopping.fragment;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;

class LoadMoreListener implements OnLastItemVisibleListener {

    final CouponListFragment fragment;

    LoadMoreListener(CouponListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.loadMoreFooter.getState() == FooterState.Idle) {
            fragment.loadMoreFooter.setState(FooterState.Loading);
            fragment.loadPage(fragment.roleId, fragment.interestId, fragment.status, fragment.pageNumber);
        }
    }
}
