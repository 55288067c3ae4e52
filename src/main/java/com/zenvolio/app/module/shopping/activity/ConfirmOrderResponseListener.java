/*
 * Handles the server reply to a confirm request on the order detail screen. A successful reply
 * shows a success toast, sets the current order's status to 4 and rebuilds the action buttons,
 * while a failed one gets only the base listener's handling.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;

class ConfirmOrderResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;

    ConfirmOrderResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onConfirmResponse(ApiResponse response) {
        super.onResponse(response);
        // 如果成功
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "确认成功");
            activity.order.setStatus(4);
            activity.updateActionButtons(activity.order);

        }
    }

    @Override
    public void onResponse(Object response) {
        onConfirmResponse((ApiResponse) response);
    }

}
