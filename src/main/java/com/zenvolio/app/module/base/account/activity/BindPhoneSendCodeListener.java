/*
 * Receives the bind-phone send-code response. On success it locks the verify button and starts the
 * activity's countdown; otherwise it shows the server's message and unlocks the button.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class BindPhoneSendCodeListener extends MyResponseListener {
    final BindPhoneActivity activity;

    BindPhoneSendCodeListener(BindPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResponse(ApiResponse response) {
        if (response.isSuccess()) {
            // The button is locked before the countdown starts, so a second request cannot be
            // fired while the timer runs.
            this.activity.verifyButton.setClickable(false);
            this.activity.startCountdown();
            this.activity.showToast("验证码已经发送到您的手机\n请查收");
            return;
        }
        this.activity.showToast(response.getMsg());
        this.activity.verifyButton.setClickable(true);
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request yields an ApiResponse; any other type throws
        // ClassCastException.
        handleSendCodeResponse((ApiResponse) response);
    }
}
