/*
 * Error callback for a login request from LoginActivity: after the base handling, it clears the
 * access token and shows 登录失败 only when the network is reachable.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkReceiver;

class LoginRequestErrorListener extends MyResponseErrorListener {

    final LoginActivity loginActivity;

    LoginRequestErrorListener(
            LoginActivity loginActivity
            , Context context) {
        super(context);
        this.loginActivity = loginActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        AppApplication.setAccessToken(null);
        // With no network the toast is skipped. The toast uses the application context, so it does
        // not rely on the activity still being on screen.
        if(NetworkReceiver.isNetworkAvailable()) {
            BaseUtils.showToastShort(AppApplication.getAppContext(), "登录失败");
        }
    }
}
