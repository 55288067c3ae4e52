/*
 * Handles the server reply to an order cancel request. After the base listener's handling, a
 * successful reply decrements the shared unpaid-order count, shows a success toast, sets the
 * activity's current order to status 6 and refreshes the action buttons from that changed order.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.module.shopping.util.OrderManager;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;

class CancelOrderResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;

    CancelOrderResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onCancelResponse(ApiResponse response) {
        super.onResponse(response);
        // 如果成功
        if (response.isSuccess()) {
            OrderManager.decreaseWaitPayCount();
            BaseUtils.showToastShort(activity, "取消成功");
            activity.order.setStatus(6);
            activity.updateActionButtons(activity.order);

        }
    }

    @Override
    public void onResponse(Object response) {
        onCancelResponse((ApiResponse) response);
    }

}
