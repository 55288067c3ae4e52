/*
 * When sending the verification code fails, it runs the shared error handling and shows a failure
 * message on the verify-phone screen. It then clears firstLaunch and starts the countdown anyway.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class SendCodeErrorListener
        extends MyResponseErrorListener {

    final VerifyPhoneActivity activity;

    SendCodeErrorListener(
            VerifyPhoneActivity activity
            , Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.infoTv.setText("发送验证码失败");
        // firstLaunch is cleared before startCountdown, so the countdown runs with the flag
        // already false.
        activity.firstLaunch = false;
        activity.startCountdown();
    }
}
