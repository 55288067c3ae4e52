package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.shopping.bean.Order;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

/**
 * Handles the reply to a confirm request for one order; on success it shows a toast and moves that
 * order to status 4 in the fragment.
 */
class ConfirmOrderListener extends MyResponseListener {
    final OrderListFragment fragment;
    final Order order;

    ConfirmOrderListener(OrderListFragment param1, Context paramContext, Order paramOrder) {
        super(paramContext);

        fragment = param1;
        order = paramOrder;
    }

    public void handleConfirmResponse(ApiResponse paramApiResponse) {
        // The base handler runs on every reply, successful or not.
        super.onResponse(paramApiResponse);
        if (paramApiResponse.isSuccess()) {
            BaseUtils.showToastShort(fragment.getActivity(), "确认成功");
            fragment.updateOrderStatus(order, 4);
        }
    }

    @Override
    public void onResponse(Object paramObject) {
        handleConfirmResponse((ApiResponse) paramObject);
    }
}
