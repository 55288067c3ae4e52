/*
 * Handles the login response. After the base handling, a successful response stores login
 * preferences, the user id and a history entry, then passes the response to a LoginController with
 * code 101. A failed response hides progress, clears the access token and, for the not-found sub
 * code, either shows a toast for email names or calls onLeftLongClick for other names.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginResponse;

class LoginResponseListener extends MyResponseListener {

    final LoginActivity activity;
    final String username;
    final String password;

    LoginResponseListener(LoginActivity activity, Context context, boolean showD, String username,
                          String password) {
        super(context, showD);
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    public void handleLoginResponse(RegisterV2LoginResponse response) {//无论成功失败都需要回调的放这里，成功失败单独判断
        super.onResponse(response);
        if (response.isSuccess()) {
            PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
            PreferenceUtil.putString("login_username", username);
            // The uid is boxed and passed through BaseUtils.nonNullNumber before its long value
            // becomes the application's user id.
            AppApplication.setUserId(BaseUtils.nonNullNumber(Long.valueOf(response.getUid())).longValue());
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            // The history entry saves the username, the current time in milliseconds, the password
            // and an empty last argument.
            HistoryAccountHandler.saveHistoryAccount(username, System.currentTimeMillis(), password, "");
            // The controller is created once and kept on the activity, so later logins on this
            // screen reuse it.
            if (activity.loginHelper == null) {
                activity.loginHelper = new LoginController(activity, activity.fromType);
            }
            activity.loginHelper.handleLoginResponse(response, 101);//登陆后统一处理
        } else {
            activity.hideProgress();
            AppApplication.setAccessToken(null);
            // Both the sub code "5" and this exact sub message must match. Other failures get only
            // the base handling and the cleanup above.
            if ("5".equals(response.getSubCode()) && "帐号不存在".equals(response.getSubMsg())) {
                // A name containing "@" counts as an email and only gets a toast.
                if (username.contains("@")) {
                    BaseUtils.showToastShort(activity, "帐号不存在");
                } else {
                    activity.onLeftLongClick();
                }
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleLoginResponse((RegisterV2LoginResponse) o);
    }
}
