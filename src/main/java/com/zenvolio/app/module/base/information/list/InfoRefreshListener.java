/*
 * A pull-to-refresh resets page to 1, so ListResponseListener treats the answer as the first page:
 * it clears news and banners and rewrites the cache.
 */
package com.zenvolio.app.module.base.information.list;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InfoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final InformationListFragment fragment;

    InfoRefreshListener(InformationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.page = 1;
        fragment.loadNews();
    }
}
