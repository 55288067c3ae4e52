/*
 * When a login request from the no-verify-code register screen fails, it runs the shared error
 * handling and discards the stored access token. It shows a login-failed toast only when the
 * device has a network connection.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkReceiver;

class NoVerifyLoginErrorListener extends MyResponseErrorListener {

    final NoVerifyCodeRegisterActivity activity;

    NoVerifyLoginErrorListener(
            NoVerifyCodeRegisterActivity activity
            , Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The token is cleared so that a failed login leaves no token behind.
        AppApplication.setAccessToken(null);
        if(NetworkReceiver.isNetworkAvailable()) {
            // The application context is used, so the toast does not depend on the activity.
            BaseUtils.showToastShort(AppApplication.getAppContext(), "登录失败");
        }
    }
}
