/*
 * Handles the server's reply to an Alipay order-creation request for one order item. After the
 * base listener has processed the reply, a successful one hands its returned order string and the
 * item to the fragment, which starts the Alipay payment task; a failed reply goes no further here.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.zenvolio.app.module.outdoors.bean.OrderItem;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateResponse;

class AlipayOrderResponseListener extends MyResponseListener {
    final OutdoorOrderListFragment fragment;
    final OrderItem item;

    AlipayOrderResponseListener(OutdoorOrderListFragment fragment, Context context, boolean showProgress, OrderItem item) {
        super(context, showProgress);
        this.fragment = fragment;
        this.item = item;
    }

    public void handleAlipayResponse(AlipayOrderCreateResponse response) {
        // Base handling runs first, before the success check.
        super.onResponse(response);
        if (response.isSuccess()) {
            fragment.runAlipayTask(response.getRet(), item);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAlipayResponse((AlipayOrderCreateResponse) response);
    }
}
