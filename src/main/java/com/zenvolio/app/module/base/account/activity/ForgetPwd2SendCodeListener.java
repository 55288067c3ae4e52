/*
 * Handles the send-code response on the second reset screen. After the base handling, the info
 * text shows where the code went: an email notice when the user name contains "@", and otherwise
 * the formatted phone number after a +86 prefix. A failed response shows an error text instead.
 * Every response then clears autoSendCode and starts a countdown on a new single-thread scheduler,
 * which keeps the send-code text busy until the finish step re-enables it.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import com.zenvolio.app.util.PhoneUtil;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.ForgetV2SendCodeResponse;
import com.zenvolio.app3013.R;

import java.util.concurrent.Executors;

class ForgetPwd2SendCodeListener extends MyResponseListener {

    final ForgetPwdActivity2 activity;

    ForgetPwd2SendCodeListener(ForgetPwdActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleSendCodeResponse(ForgetV2SendCodeResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // A null user name takes the phone branch and is passed to PhoneUtil.formatPhoneNumber
            // as it is.
            if (activity.userName != null && activity.userName.contains("@")) {
                // Email text is left-aligned, and its size is given in pixels from
                // R.dimen.new_text_size_small, which is why COMPLEX_UNIT_PX is passed.
                activity.infoText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                activity.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                activity.infoText.setText("邮件已发至 " + activity.userName + "，如果长时间没有收到邮件，请检查是否被当做垃圾邮件过滤。");
            } else {
                activity.infoText.setText("+86    " + PhoneUtil.formatPhoneNumber(activity.userName));
            }

            // When the send was not automatic, the same destination text is written again with the
            // same rules.
            if (!activity.autoSendCode) {
                if (activity.userName != null && activity.userName.contains("@")) {
                    activity.infoText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    activity.infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            activity.getResources().getDimensionPixelSize(R.dimen.new_text_size_small));
                    activity.infoText.setText("邮件已发至 " + activity.userName + "，如果长时间没有收到邮件，请检查是否被当做垃圾邮件过滤。");
                } else {
                    activity.infoText.setText("+86    " + PhoneUtil.formatPhoneNumber(activity.userName));
                }
            }
        } else {
            activity.infoText.setText("发送验证码失败");
        }

        activity.autoSendCode = false;
        // Both outcomes restart the countdown. A fresh executor is created because
        // CountdownFinishRunnable shuts down the previous one.
        activity.scheduler = Executors.newSingleThreadScheduledExecutor();
        activity.startCountdown();
    }

    @Override
    public void onResponse(Object o) {
        handleSendCodeResponse((ForgetV2SendCodeResponse) o);
    }
}
