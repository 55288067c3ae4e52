package com.zenvolio.app.activity.start;

import android.content.Context;

import com.a.a.ad;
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
    public void onErrorResponse(ad volleyError) {
        super.onErrorResponse(volleyError);
        // Request errors take the same route as an unsuccessful response.
        activity.navigateToLogin();
    }
}
