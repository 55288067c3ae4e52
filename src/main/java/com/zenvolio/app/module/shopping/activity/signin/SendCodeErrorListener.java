/*
 * Error callback for the send-code request: the base listener handles the Volley error first, then
 * the activity's verify button is re-enabled so another code can be requested.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * 发送验证码监听器.
 *
 */
class SendCodeErrorListener extends MyResponseErrorListener {

    final BuyerRegisterActivity activity;

    SendCodeErrorListener(BuyerRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.verifyButton.setEnabled(true);
    }


}
