/*
 * Handles the reply to a confirm request for one order. After base handling, a success shows a
 * toast and moves that order to status 4.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ConfirmOrderListener extends MyResponseListener {
    final OrderListFragment fragment;
    final Order order;

    ConfirmOrderListener(OrderListFragment fragment, Context context, Order order) {
        super(context);

        this.fragment = fragment;
        this.order = order;
    }

    public void handleConfirmResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(fragment.getActivity(), "确认成功");
            // OrderListAdapter renders status 4 with the red review button. The row therefore
            // offers a review once the list is redrawn.
            fragment.updateOrderStatus(order, 4);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleConfirmResponse((ApiResponse) o);
    }
}
