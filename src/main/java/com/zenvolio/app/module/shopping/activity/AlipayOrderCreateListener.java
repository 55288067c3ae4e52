/*
 * Receives the Alipay order-creation response for CreateOrderActivity. On success it marks the
 * activity result OK and passes the returned value to activity.alipay. Otherwise it hides the
 * progress indicator and moves to the order detail screen.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.AlipayOrderCreateResponse;

class AlipayOrderCreateListener extends MyResponseListener {

    final CreateOrderActivity activity;

    AlipayOrderCreateListener(CreateOrderActivity activity, Context context, boolean center) {
        super(context, center);
        this.activity = activity;
    }

    public void handleAlipayResponse(AlipayOrderCreateResponse ret) {
        // The shared response handling runs before either branch, including when the response
        // reports failure.
        super.onResponse(ret);
        if (ret.isSuccess()) {
            activity.setResult(Activity.RESULT_OK);
            activity.alipay(ret.getRet());
        } else {
            activity.hideProgress();
            activity.goToOrderDetailAfterPay();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleAlipayResponse((AlipayOrderCreateResponse)response);
    }
}
