/*
 * Response callback for the send-code request: onResponse casts the untyped response and hands it
 * to handleSendCodeResponse, where the base listener sees it first. On success a new single-thread
 * scheduled executor is stored on the activity before the countdown starts, and a toast confirms.
 * Otherwise the verify button is re-enabled.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2SendCodeResponse;

import java.util.concurrent.Executors;

/**
 * 发送验证码监听器.
 *
 */
class SendCodeResponseListener extends MyResponseListener {

    final BuyerRegisterActivity activity;

    SendCodeResponseListener(BuyerRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResponse(RegisterV2SendCodeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.countdownExecutor= Executors.newSingleThreadScheduledExecutor();
            activity.startCountdown();
            BaseUtils.showToastShort(activity, "验证码获取成功");
        }else{
            activity.verifyButton.setEnabled(true);
        }
    }

    @Override
    public void onResponse(Object response) {
        // A response of any other type makes this cast throw ClassCastException.
        handleSendCodeResponse((RegisterV2SendCodeResponse) response);
    }

}
