/*
 * Handles the server's reply to a WeChat pay order-creation request for one order item. After base
 * processing, a successful reply's ret1, ret, timestamp and sign are passed to the fragment as app
 * id, partner id, timestamp and signature to launch the WeChat payment. A failed reply goes no
 * further here.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.zenvolio.app.module.outdoors.bean.OrderItem;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateResponse;

class WeixinOrderResponseListener extends MyResponseListener {
    final OutdoorOrderListFragment fragment;
    final OrderItem item;

    WeixinOrderResponseListener(OutdoorOrderListFragment fragment, Context context, boolean showProgress, OrderItem item) {
        super(context, showProgress);
        this.fragment = fragment;
        this.item = item;
    }

    public void handleWeixinResponse(WeixinPayOrderCreateResponse response) {
        // Base handling runs before the success check, as in the Alipay listener.
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.launchWeixinPay(response.getRet1(), response.getRet(), response.getTimestamp(), response.getSign(), item);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleWeixinResponse((WeixinPayOrderCreateResponse) response);
    }
}
