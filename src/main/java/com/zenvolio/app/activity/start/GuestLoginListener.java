/*
 * Handles the start screen's guest login reply. A successful reply is cached as JSON under
 * "login_guest", which lets startGuestLogin skip the request on later launches. It is then applied
 * with showFlash false. Any other reply goes to navigateToLogin.
 */
package com.zenvolio.app.activity.start;

import android.content.Context;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginGuestResponse;

/**
 * StartActivity 游客登录接口应答监听器
 */
class GuestLoginListener extends
        MyResponseListener<RegisterV2LoginGuestResponse> {

    final StartActivity activity;

    GuestLoginListener(StartActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onResponse(RegisterV2LoginGuestResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            PreferenceUtil.putString("login_guest",
                    JsonUtils.toJson(response));
            activity.applyGuestLogin(response, false);
        } else {
            activity.navigateToLogin();
        }
    }
}
