/*
 * Handles the reply to a Weixin pay order-creation request on the order detail screen. After the
 * base listener sees it, a successful reply passes ret1, ret, the timestamp and the sign, in that
 * order, to the activity's share method. A failed reply changes nothing here.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateResponse;

class WeixinPayOrderListener extends MyResponseListener {
    final OutdoorOrderDetailActivity activity;

    WeixinPayOrderListener(OutdoorOrderDetailActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    public void handleResponse(WeixinPayOrderCreateResponse response){
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.share(response.getRet1(),
                    response.getRet(),
                    response.getTimestamp(),
                    response.getSign());
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResponse((WeixinPayOrderCreateResponse) o);
    }
}
