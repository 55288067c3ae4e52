/*
 * Handles the password reset response on the forget-password screen. The base listener processes
 * the response first; on success a confirmation toast is shown and the activity closes.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ResetPwdListener extends MyResponseListener {
    final BusinessForgetPwdActivity activity;

    ResetPwdListener(BusinessForgetPwdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleResetResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(this.activity, "新密码设置成功");
            // On failure nothing more happens here and the activity stays open, so the user can
            // retry.
            this.activity.finish();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResetResponse((ApiResponse) response);
    }
}
