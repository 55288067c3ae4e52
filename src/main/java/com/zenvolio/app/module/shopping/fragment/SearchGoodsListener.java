/*
 * Applies one page of goods search results to GoodsListFragment, in the same way as the goods list
 * listener but without the brand image. Page 1 replaces the list, later pages append, and a page
 * of fewer than 10 items ends paging. An empty overall result also shows a short toast.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.homepage.SearchGoodsResponse;
import com.zenvolio.app.view.common.FooterState;

class SearchGoodsListener extends MyResponseListener {
    final GoodsListFragment fragment;

    SearchGoodsListener(GoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleSearchResponse(SearchGoodsResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.itemRootView.setVisibility(View.VISIBLE);
            if (fragment.pageNumber == 1) {
                fragment.goodsList.clear();
            }
            fragment.goodsList.addAll(response.getGoods_info());
            // The same 10-item rule applies: 9 results set hasMore to false and show TheEnd after
            // 500 ms.
            if (response == null || response.getGoods_info().size() < 10) {
                fragment.loadMoreFooter.setStateDelayed(FooterState.TheEnd, 500);
                fragment.hasMore = false;
            } else {
                fragment.hasMore = true;
                fragment.loadMoreFooter.setState(FooterState.Idle);
            }
            // Unlike the goods list listener, an empty list is still pushed to the adapter, so old
            // rows are cleared.
            if (fragment.goodsAdapter != null) {
                fragment.goodsAdapter.setGoodsList(fragment.goodsList);
            }
            // The check covers the whole list, so the toast shows when page 1 returns nothing, but
            // not for an empty later page that follows earlier results.
            if (fragment.goodsList.size() == 0) {
                BaseUtils.showToastShort(fragment.getActivity(), "暂未搜索到对应的内容");
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleSearchResponse((SearchGoodsResponse) o);
    }
}
