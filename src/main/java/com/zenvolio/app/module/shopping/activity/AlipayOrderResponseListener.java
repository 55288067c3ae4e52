/*
 * Handles the server reply to an Alipay order-creation request for the order detail screen. The
 * base listener's handling runs first, and on success the activity's result is set to OK and it
 * fetches the order using the returned value.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateResponse;

// 支付宝下单结果，成功后调起支付
class AlipayOrderResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;

    AlipayOrderResponseListener(OrderDetailActivity activity, Context context, boolean b) {
        super(context,b);
        this.activity = activity;
    }

    public void onAlipayCreateResponse(AlipayOrderCreateResponse resp) {
        super.onResponse(resp);
        if (resp.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.fetchOrderAsync(resp.getRet());
        }
    }

    /**
     * The cast assumes every reply routed here is an AlipayOrderCreateResponse; any other type
     * would throw a ClassCastException.
     */
    @Override
    public void onResponse(Object resp) {
        onAlipayCreateResponse((AlipayOrderCreateResponse) resp);
    }

}
