/*
 * Handles a load-more reply after the base handling. A success is passed to appendCoupons, which
 * advances pageNumber and sets the footer from the page size. A reply that is not a success leaves
 * the items and pageNumber as they were and returns the footer to Idle after 300 ms, so the page
 * can be retried.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.CouponListResponse;
import com.zenvolio.app.view.common.FooterState;

class LoadMoreSuccessListener extends MyResponseListener<CouponListResponse> {

    final CouponListFragment fragment;

    LoadMoreSuccessListener(CouponListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CouponListResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            fragment.appendCoupons(response.getCoupon());
        } else {
            fragment.loadMoreFooter.setStateDelayed(FooterState.Idle, 300L);
        }

    }
}
