/*
 * Handles the reply to a Weixin pay order-creation request. After base handling, a successful
 * response passes its values to fragment.shareContent, and an unsuccessful one does nothing
 * further here.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateResponse;

class WeixinPayOrderListener extends MyResponseListener {
    final OrderListFragment fragment;

    WeixinPayOrderListener(OrderListFragment param1, Context paramContext) {
        super(paramContext);

        fragment = param1;
    }

    public void handleWeixinOrder(WeixinPayOrderCreateResponse paramWeixinPayOrderCreateResponse) {
        super.onResponse(paramWeixinPayOrderCreateResponse);
        // The arguments go in the order ret1, ret, timestamp, sign. Swapping them would hand
        // shareContent the wrong values.
        if (paramWeixinPayOrderCreateResponse.isSuccess())
            fragment.shareContent(paramWeixinPayOrderCreateResponse.getRet1(), paramWeixinPayOrderCreateResponse.getRet(),
                    paramWeixinPayOrderCreateResponse.getTimestamp(), paramWeixinPayOrderCreateResponse.getSign());
    }

    @Override
    public void onResponse(Object paramObject) {
        handleWeixinOrder((WeixinPayOrderCreateResponse) paramObject);
    }
}
