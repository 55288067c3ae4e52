/*
 * On a failed forget-password send-code request, it runs the base error handling and then starts
 * the countdown anyway on a fresh executor.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

import java.util.concurrent.Executors;

class ForgetPwdSendCodeErrorListener extends MyResponseErrorListener {
    final BusinessForgetPwdActivity activity;

    ForgetPwdSendCodeErrorListener(BusinessForgetPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // A new executor is set before startCountdown because ResendEnableRunnable shuts the
        // previous one down, and a shut-down executor cannot accept new tasks.
        this.activity.countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        this.activity.startCountdown();
    }
}
