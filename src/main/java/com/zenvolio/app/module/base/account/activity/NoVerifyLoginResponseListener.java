/*
 * Handles the login answer on NoVerifyCodeRegisterActivity. On failure it hides the progress and
 * clears the access token. On success it stores the discovery flag, login name, history entry,
 * user id and bound phone, then hands the response to the activity's LoginController with code
 * 104.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginResponse;

class NoVerifyLoginResponseListener
        extends MyResponseListener {

    final NoVerifyCodeRegisterActivity activity;
    final String username;
    final String password;

    NoVerifyLoginResponseListener(
            NoVerifyCodeRegisterActivity activity
            , Context context
            , boolean show
            , String username, String password) {

        // The show flag is passed straight to the base listener along with the context.
        super(context, show);

        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    public void handleLoginResponse(RegisterV2LoginResponse response) {
        super.onResponse(response);

        if (!response.isSuccess()) {
            activity.hideProgress();
            AppApplication.setAccessToken(null);

        } else {
            //顺便设置好发现中的显示标识
            PreferenceUtil.putInt("discovery_show"
                    , response.getDiscoverType());

            //保存用户当前登录名
            PreferenceUtil.putString("login_username", username);

            // The history entry keeps the login time and the password given to this listener; the
            // last field is empty.
            HistoryAccountHandler.saveHistoryAccount(username
                    , System.currentTimeMillis(), password, "");

            //设置登录用户ID
            AppApplication.setUserId(response.getUid());

            PreferenceUtil.putString("account_bind_phone"
                    , response.getLoginName());

            // The controller is created once, with the activity's fromType, and is reused by later
            // logins on the same activity.
            if(activity.loginHelper == null) {
                //登录后进行后续处理
                activity.loginHelper = new LoginController(activity, activity.fromType);
            }
            // This runs only after the user id and preferences above are stored.
            activity.loginHelper.handleLoginResponse(response, 104);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLoginResponse((RegisterV2LoginResponse) response);
    }
}
