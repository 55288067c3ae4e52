/*
 * Response callback for the first forgot-password step. On success it opens ForgetPwdActivity2 for
 * a result with request code 100 and passes the entered user name as the "user_name" extra. A
 * failed response gets only the base handling.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;
import android.content.Intent;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ForgetPwdNextStepListener extends MyResponseListener {

    final ForgetPwdActivity activity;
    final String userName;

    ForgetPwdNextStepListener(ForgetPwdActivity activity, Context context, String userName) {
        super(context);
        this.activity = activity;
        this.userName = userName;
    }

    public void handleSendResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            Intent intent = new Intent(activity, ForgetPwdActivity2.class);
            intent.putExtra("user_name", userName);
            // After a successful reset, the second screen returns result code 100 with its intent.
            activity.startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleSendResponse((ApiResponse) o);
    }
}
