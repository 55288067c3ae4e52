/*
 * Handles the reply to an Alipay order-creation request. After the base listener has handled it, a
 * successful response passes its ret string to OrderListFragment.runPayTask so the payment can
 * start.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateResponse;

class AlipayOrderListener extends MyResponseListener {
    final OrderListFragment fragment;

    /**
     * The boolean is passed unchanged to MyResponseListener's two-argument constructor. This
     * listener does not read it.
     */
    AlipayOrderListener(OrderListFragment param1, Context paramContext, boolean paramBoolean) {
        super(paramContext, paramBoolean);

        fragment = param1;
    }

    public void handleAlipayOrder(AlipayOrderCreateResponse paramAlipayOrderCreateResponse) {
        // Base handling runs for every response, and the success check happens only after it.
        super.onResponse(paramAlipayOrderCreateResponse);
        if (paramAlipayOrderCreateResponse.isSuccess())
            OrderListFragment.runPayTask(fragment, paramAlipayOrderCreateResponse.getRet());
    }

    @Override
    public void onResponse(Object paramObject) {
        handleAlipayOrder((AlipayOrderCreateResponse) paramObject);
    }
}
