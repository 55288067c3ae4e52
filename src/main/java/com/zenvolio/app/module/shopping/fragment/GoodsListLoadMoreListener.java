/*
 * Fetches the next goods page when the list's last item becomes visible. The footer state acts as
 * the lock: it is set to Loading before any request, and while it is Loading or TheEnd further
 * calls do nothing. When hasMore is false the footer goes back to Idle. Otherwise hasMore is
 * cleared, pageNumber is advanced and either the list page or the search page is requested.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.text.TextUtils;

import com.zenvolio.app.module.shopping.activity.GoodsListActivity;
import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final GoodsListFragment fragment;

    GoodsListLoadMoreListener(GoodsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.loadMoreFooter.getState() != FooterState.Loading
                && fragment.loadMoreFooter.getState() != FooterState.TheEnd) {
            fragment.loadMoreFooter.setState(FooterState.Loading);
            if (fragment.hasMore) {
                fragment.hasMore = false;
                fragment.pageNumber++;
                if (fragment.getActivity() instanceof GoodsListActivity) {
                    fragment.loadGoodsPage(fragment.pageNumber);
                } else {
                    // Search paging needs both a keyword and at least one loaded goods item.
                    if (TextUtils.isEmpty(fragment.keyword) || fragment.goodsList.size()<=0)
                        return;
                    fragment.searchGoodsPage(fragment.keyword, fragment.pageNumber);
                }
            } else {
                fragment.loadMoreFooter.setState(FooterState.Idle);
            }
        }
    }
}
