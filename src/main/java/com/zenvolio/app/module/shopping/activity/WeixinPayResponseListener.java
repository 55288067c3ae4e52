/*
 * Handles the reply to a WeChat Pay order-creation request. After the base listener's handling,
 * success sets the activity's result to OK and passes the reply's ret1, ret, timestamp and sign
 * values to the activity's shareOrder method; a failed reply changes nothing here.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateResponse;

class WeixinPayResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;

    WeixinPayResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onWeixinPayResponse(WeixinPayOrderCreateResponse resp) {
        super.onResponse(resp);
        if (resp.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.shareOrder(resp.getRet1(), resp.getRet(), resp.getTimestamp(), resp.getSign());
        }
    }

    @Override
    public void onResponse(Object resp) {
        onWeixinPayResponse((WeixinPayOrderCreateResponse) resp);
    }

}
