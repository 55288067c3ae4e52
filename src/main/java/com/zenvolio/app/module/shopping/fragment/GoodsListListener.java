/*
 * Applies one page of the goods list to GoodsListFragment. On success it shows the item area,
 * clears the list and sets up the brand header on page 1, and appends the page's goods. It then
 * sets hasMore and the load-more footer from the page size, treating 10 items as a full page.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.shop.GoodsListResponse;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

class GoodsListListener extends MyResponseListener {
    final GoodsListFragment fragment;

    GoodsListListener(GoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    public void handleGoodsList(GoodsListResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.itemRootView.setVisibility(View.VISIBLE);
            // Page 1 is a fresh load, so earlier goods are dropped and the brand image is shown or
            // hidden again; later pages only append.
            if (fragment.pageNumber == 1) {
                fragment.goodsList.clear();
                // 加载头部图片
                if (!TextUtils.isEmpty(response.getBrand_image())) {
                    fragment.brandImage.setVisibility(View.VISIBLE);
                    String img = response.getBrand_image();
                    Glide.with(fragment.getActivity()).load(img).placeholder(R.color.default_img).into(fragment.brandImage);
                } else {
                    fragment.brandImage.setVisibility(View.GONE);
                }
            }
            fragment.goodsList.addAll(response.getGoods_info());
            // A page of fewer than 10 goods counts as the last one. With 7 items, hasMore becomes
            // false and the footer switches to TheEnd after 500 ms. Exactly 10 keeps hasMore true
            // and the footer Idle, so the list still counts as having more even if the next page
            // turns out empty.
            if (response == null || response.getGoods_info().size() < 10) {
                fragment.loadMoreFooter.setStateDelayed(FooterState.TheEnd, 500);
                fragment.hasMore = false;
            } else {
                fragment.hasMore = true;
                fragment.loadMoreFooter.setState(FooterState.Idle);
            }
            // An empty combined list is not pushed to the adapter, so the adapter keeps whatever
            // it held before.
            if (fragment.goodsAdapter != null && fragment.goodsList.size() > 0) {
                fragment.goodsAdapter.setGoodsList(fragment.goodsList);
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleGoodsList((GoodsListResponse) o);
    }
}
