/*
 * Network failure path for sending the verification code. After the base error handling it shows a
 * failure message and, like the response path, clears autoSendCode and starts a fresh countdown.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

import java.util.concurrent.Executors;

class ForgetPwd2SendCodeErrorListener extends MyResponseErrorListener {

    final ForgetPwdActivity2 activity;

    ForgetPwd2SendCodeErrorListener(ForgetPwdActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.infoText.setText("发送验证码失败");
        activity.autoSendCode = false;
        // A new executor is required because CountdownFinishRunnable shuts down the previous one,
        // and a shut-down executor accepts no new tasks.
        activity.scheduler = Executors.newSingleThreadScheduledExecutor();
        activity.startCountdown();
    }
}
