/*
 * Handles the forget-password send-code response. The base listener runs first, and a toast is
 * shown only on success. In every case a new single-thread scheduled executor is installed and the
 * countdown is started.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.ForgetV2SendCodeResponse;

import java.util.concurrent.Executors;

class ForgetPwdSendCodeListener extends MyResponseListener {
    final BusinessForgetPwdActivity activity;

    ForgetPwdSendCodeListener(BusinessForgetPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResponse(ForgetV2SendCodeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(this.activity, "验证码发送成功");
        }
        // This also runs on failure, so the countdown starts whenever a response arrives.
        this.activity.countdownExecutor = Executors.newSingleThreadScheduledExecutor();
        this.activity.startCountdown();
    }

    @Override
    public void onResponse(Object response) {
        handleSendCodeResponse((ForgetV2SendCodeResponse) response);
    }
}
