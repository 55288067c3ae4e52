package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.util.BaseUtils;

import java.util.concurrent.Executors;

/**
 * Answer to "send the code again": a sent code starts the 120 s countdown, a refused one lets the
 * user ask again at once.
 */
class SendCodeResponseListener extends MyResponseListener {
    final BusinessRegisterActivity activity;

    SendCodeResponseListener(BusinessRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "验证码发送成功");
            activity.countdownExecutor = Executors.newSingleThreadScheduledExecutor();
            activity.startCountdown();
        } else {
            activity.sendCodeView.setEnabled(true);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleSendCodeResponse((ApiResponse) response);
    }
}
