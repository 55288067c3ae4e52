/*
 * Applies a status change on the order detail screen once the server confirms it. The target
 * status is fixed at construction. On a successful reply it is written into the activity's order,
 * which is then redrawn.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class OrderStatusListener extends MyResponseListener {
    final OutdoorOrderDetailActivity activity;
    final int status;

    OrderStatusListener(OutdoorOrderDetailActivity activity, Context context,int status) {
        super(context);
        this.activity=activity;
        this.status=status;
    }

    public void handleResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // activity.order must already be set by the order detail load, or this throws.
            activity.order.setStatus(status);
            activity.showOrder(activity.order);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((ApiResponse) o);
    }
}
