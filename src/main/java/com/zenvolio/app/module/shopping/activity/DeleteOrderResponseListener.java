/*
 * Handles the reply to a delete-order request. After the base listener's handling, success shows a
 * toast, sets the in-memory order to status 5 and finishes the activity, closing the detail
 * screen; a failure leaves the screen open.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;

class DeleteOrderResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;

    DeleteOrderResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onDeleteResponse(ApiResponse response) {
        super.onResponse(response);
        // 如果成功
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "删除成功");
            // 退出订单详情界面
            activity.order.setStatus(5);
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        onDeleteResponse((ApiResponse) response);
    }

}
