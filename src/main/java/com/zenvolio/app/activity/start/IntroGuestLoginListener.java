/*
 * Handles the introduction screen's guest login reply. On success it creates a LoginController if
 * none exists, passes it the reply, caches the reply as JSON under "login_guest" and sets
 * guestLoggedIn. The next back press or click then goes to the index. A failed reply navigates
 * away at once.
 */
package com.zenvolio.app.activity.start;

import android.content.Context;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginGuestResponse;

/**
 * IntroductionActivity 游客登录接口应答监听器
 */
class IntroGuestLoginListener
        extends MyResponseListener<RegisterV2LoginGuestResponse> {

    final IntroductionActivity activity;

    IntroGuestLoginListener(IntroductionActivity a, Context context) {
        super(context);
        activity = a;
    }

    @Override
    public void onResponse(RegisterV2LoginGuestResponse guestResponse) {
        super.onResponse(guestResponse);
        if (guestResponse.isSuccess()) {
            // The controller is created once and kept on the activity so that onDestroy can cancel
            // its tasks.
            if (activity.guestLogin == null){
                activity.guestLogin = new LoginController(activity, 0);
            }
            activity.guestLogin.handleGuestLogin(guestResponse, false);
            PreferenceUtil.putString("login_guest",
                    JsonUtils.toJson(guestResponse));
            activity.guestLoggedIn = true;
        } else {
            activity.navigateAfterGuide();
        }
    }
}
