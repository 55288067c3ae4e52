/*
 * Receives the server's Alipay order reply for OrderDetailActivity. When the reply holds a usable
 * ret value, it hands that value to fetchOrderInBackground; otherwise it shows the server error
 * toast.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;
import android.text.TextUtils;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.pay.AliPayOrderResponse;
import com.zenvolio.app3013.R;

class AliPayResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;
    AliPayResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleAliPayResponse(AliPayOrderResponse response) {
        // Base handling runs first, even for a null response.
        super.onResponse(response);
        if ((response == null) || (!response.isSuccess()) || (TextUtils.isEmpty(response.getRet()))) {
            BaseUtils.showToastShort(activity, activity.getString(R.string.server_error));
            return;
        }
        activity.fetchOrderInBackground(response.getRet());
    }

    @Override
    public void onResponse(Object o) {
        // Any object other than an AliPayOrderResponse fails this cast.
        handleAliPayResponse((AliPayOrderResponse) o);
    }
}
