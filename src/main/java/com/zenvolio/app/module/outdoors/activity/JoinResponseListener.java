/*
 * Completes the join request once the base listener has processed the reply. On success, it either
 * opens order confirmation when payment is needed or closes the join screen with RESULT_OK. The
 * payKey and requestTime are captured when the request is made.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.module.base.order.activity.OutdoorsOrderConfirmActivity;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.JoinActivityResponse;

class JoinResponseListener extends MyResponseListener {

    final ActivityJoinActivity activity;

    final String payKey;
    final long requestTime;

    JoinResponseListener(ActivityJoinActivity activity, Context context, String payKey, long requestTime) {
        super(context);
        this.activity = activity;
        this.payKey = payKey;
        this.requestTime = requestTime;
    }

    public void handleJoinResponse(JoinActivityResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // For the payment path, the reply's order type and keys plus payKey go to the
            // order-confirm screen under request code 112, and the join screen stays open.
            if (response.getData() != null && response.getData().isNeedPay()) {
                OutdoorsOrderConfirmActivity.startForResult(activity, response.getData()
                        .getOrderType(), response.getData().getKeys(), payKey, 112);
            } else {
                // joinType 2 returns a bare OK; any other type attaches the request time as
                // "extra_time".
                if (activity.joinType == 2) {
                    activity.setResult(Activity.RESULT_OK);
                } else {
                    Intent data = new Intent();
                    data.putExtra("extra_time", requestTime);
                    activity.setResult(Activity.RESULT_OK, data);
                }
                activity.finish();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleJoinResponse((JoinActivityResponse) response);
    }
}
