/*
 * Merges one page of goods from the list request into the fragment. A reply is applied only if the
 * fragment still shows the sort column the request was made for, so a late reply for a tab the
 * user has left is dropped. Page 1 clears the list and saves the fresh page through
 * HomePageGoodsListHandler. Each page is appended, handed to the adapter and cached under its sort
 * column, and the loading flag is cleared at the end in every case.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HomePageGoodsListHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.homepage.HomeGoodsResponse;

class HomeGoodsResponseListener extends MyResponseListener {
    final HomePageFragment fragment;
    final String sortColumn;

    HomeGoodsResponseListener(HomePageFragment fragment, Context context, String sort) {
        super(context);
        this.fragment = fragment;
        this.sortColumn = sort;
    }

    public void handleGoodsResponse(HomeGoodsResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.adapter.setNoMore(false);
            if (fragment.adapter != null && response.getGoods_info() != null &&
                    TextUtils.equals(fragment.sortColumn,sortColumn)) {
                if(fragment.pageNumber == 1){
                    fragment.goodsList.clear();
                    HomePageGoodsListHandler.saveHomePageGoodsList(response.getGoods_info(),
                            AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId(),
                            AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getInterestId(),
                            sortColumn);
                }
                // 20 matches the page size that loadGoods requests. A full page of 20 shows the
                // footer and moves pageNumber on, while 19 or fewer hides the footer and leaves
                // pageNumber as it is.
                if (response.getGoods_info().size() >= 20) {
                    fragment.adapter.setFooterVisible(true);
                    fragment.pageNumber++;
                } else {
                    fragment.adapter.setFooterVisible(false);
                }
                fragment.goodsList.addAll(response.getGoods_info());
                fragment.adapter.setGoodsList(fragment.goodsList);
                fragment.goodsCache.put(sortColumn,fragment.goodsList);
            }
        } else {
            fragment.adapter.setNoMore(true);
        }
        fragment.loading = false;
    }

    @Override
    public void onResponse(Object response) {
        this.handleGoodsResponse((HomeGoodsResponse)response);
    }
}
