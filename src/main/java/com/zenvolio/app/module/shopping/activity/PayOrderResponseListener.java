/*
 * Receives the pay-order response for CreateOrderActivity and either starts the third-party
 * payment or goes to the order detail screen. onResponse only casts and forwards, so a response of
 * any other type throws ClassCastException there.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.WeixinPayOrderCreateResponse;

class PayOrderResponseListener extends MyResponseListener {

    final CreateOrderActivity activity;

    PayOrderResponseListener(CreateOrderActivity activity, Context context, boolean isShowProgressDialog) {
        super(context, isShowProgressDialog);
        this.activity = activity;
    }

    /**
     * The base onResponse runs first. On success the activity result is set to RESULT_OK before
     * startThirdPartyPay gets ret1, ret, timestamp and sign, in that order. On failure the
     * progress indicator is hidden and goToOrderDetailAfterPay is called.
     */
    public void handlePayOrderResponse(WeixinPayOrderCreateResponse payOrderCreateResponse) {
        super.onResponse(payOrderCreateResponse);
        if (payOrderCreateResponse.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.startThirdPartyPay(payOrderCreateResponse.getRet1(),
                    payOrderCreateResponse.getRet(), payOrderCreateResponse.getTimestamp(),
                    payOrderCreateResponse.getSign());
        } else {
            activity.hideProgress();
            activity.goToOrderDetailAfterPay();
        }
    }

    @Override
    public void onResponse(Object response) {
        handlePayOrderResponse((WeixinPayOrderCreateResponse) response);
    }
}
