/*
 * When the start screen's guest login request fails, runs the base error handling and then moves
 * on through navigateToLogin.
 */
package com.zenvolio.app.activity.start;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * StartActivity 游客登录接口出错监听器
 */
class GuestLoginErrorListener extends MyResponseErrorListener {

    final StartActivity activity;

    GuestLoginErrorListener(StartActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        activity.navigateToLogin();
    }
}
