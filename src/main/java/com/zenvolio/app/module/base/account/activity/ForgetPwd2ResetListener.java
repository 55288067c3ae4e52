/*
 * Handles the password reset response. After the base handling, a successful response shows a
 * toast, returns result code 100 with the screen's own intent and closes the screen. A failed
 * response leaves the screen open.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ForgetPwd2ResetListener extends MyResponseListener {

    final ForgetPwdActivity2 activity;

    ForgetPwd2ResetListener(ForgetPwdActivity2 activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResetResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "设置成功");
            // ForgetPwdNextStepListener opens this screen with request code 100, and the result
            // uses that same value.
            activity.setResult(100, activity.getIntent());
            activity.finish();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleResetResponse((ApiResponse) o);
    }
}
