package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.CouponListResponse;

class RefreshSuccessListener extends MyResponseListener<CouponListResponse> {

    final CouponListFragment fragment;

    RefreshSuccessListener(CouponListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(CouponListResponse response) {
        super.onResponse(response);

        // listView.onRefreshComplete() runs before the success check, so it also runs for failed responses. On
        // failure the old items stay.
        fragment.listView.onRefreshComplete();
        if (response.isSuccess()) {
            fragment.showFirstPage(response.getCoupon());
        }
    }

}
