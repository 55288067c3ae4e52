/*
 * Handles the answer to a code request on the verify screen. Success shows the formatted number
 * and failure shows a failure text. Either way, firstLaunch is cleared and the countdown starts.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PhoneUtil;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class VerifyPhoneSendCodeListener
        extends MyResponseListener {

    final VerifyPhoneActivity activity;

    VerifyPhoneSendCodeListener(VerifyPhoneActivity activity
            , Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResponse(ApiResponse response) {
        super.onResponse(response);

        if (response.isSuccess()) {
            activity.infoTv.setText("+86    " + PhoneUtil.formatPhoneNumber(activity.phone));
            // The request made as the screen opens gets no toast; only resends are confirmed.
            if (!activity.firstLaunch) {
                BaseUtils.showToastShort(activity, "验证码已经发送到手机：+86 " + activity.phone);
            }

        } else {
            activity.infoTv.setText("发送验证码失败");
        }
        activity.firstLaunch = false;
        // Also runs after a failure, so the resend control, disabled when sending, stays disabled
        // until the countdown ends.
        activity.startCountdown();
    }

    @Override
    public void onResponse(Object response) {
        handleSendCodeResponse((ApiResponse) response);
    }
}
