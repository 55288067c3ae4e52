/*
 * Handles a failed bind-phone send-code request by showing a send-failure toast after the base
 * listener's error handling.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class BindPhoneSendCodeErrorListener extends MyResponseErrorListener {
    final BindPhoneActivity activity;

    BindPhoneSendCodeErrorListener(BindPhoneActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        BaseUtils.showToastShort(this.activity, "发送验证码失败");
        // The button is made clickable again so the user can request another code.
        this.activity.verifyButton.setClickable(true);
    }
}
