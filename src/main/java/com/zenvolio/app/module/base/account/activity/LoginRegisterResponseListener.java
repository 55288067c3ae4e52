/*
 * Handles the create-user response when registration starts from the login screen. On success it
 * stores the discovery flag, the new uid and the bound login name, clears previous roles, and
 * saves the access token. It then records the account in history and closes the login screen with
 * an interest id taken from the company setting or the response. Failures get only the parent
 * listener's handling.
 */
package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserResponse;

import java.util.List;

class LoginRegisterResponseListener
        extends MyResponseListener {

    final LoginActivity loginActivity;
    final String phone;
    final String loginName;

    LoginRegisterResponseListener(
            LoginActivity loginActivity
            , Context context
            , String phone, String loginName) {
        super(context);
        this.loginActivity = loginActivity;
        this.phone = phone;
        this.loginName = loginName;
    }

    public void handleRegisterResponse(RegisterV2CreateUserResponse response) {
        // The parent handling runs for every response before the success check.
        super.onResponse(response);

        if (response.isSuccess()) {
            //顺便设置好发现中的显示标识
            PreferenceUtil.putInt("discovery_show"
                    , response.getDiscoverType());

            //设置登录用户ID
            loginActivity.sourceId = response.getUid();
            // The global user id is reset to 0, while the new uid is kept on the activity as
            // sourceId, which also keys the invite preferences below.
            AppApplication.setUserId(0L);

            PreferenceUtil.putString("account_bind_phone"
                    , response.getLoginName());
            // Roles and the current role are cleared before the new token is saved, so nothing
            // from a previous account stays attached.
            AppApplication.setRoles((List) null);  //先去除旧的角色
            AppApplication.setCurrentRoleFirst((UserRole) null);
            PreferenceUtil.putString("account_bind_phone"
                    , response.getLoginName());

            //保存用户AccessToken
            AppApplication.setAccessToken(response.getToken());


            // The history entry uses the phone and login name this listener was built with, not
            // values from the response, plus the current time.
            HistoryAccountHandler.saveHistoryAccount(phone
                    , System.currentTimeMillis(), loginName, "");

            // With a company identifier, the response's iid is ignored and the company's interest
            // id is passed instead.
            if (BaseUtils.hasCompanyIdentifier(loginActivity)) {
                //公司App逻辑特殊，这里进行单独处理
                loginActivity.finishWithRole(BaseUtils.getCompanyInterestId(loginActivity));
            } else {
                // With an iid of 0, nothing is stored and finishWithRole receives 0.
                if (response.getIid() == 0L) {
                    loginActivity.finishWithRole(0L);
                } else {
                    // The keys carry the uid as a suffix, e.g. uid 42 writes
                    // "invite_interest_id42" and "invite_interest_name42", so each account keeps
                    // its own invite.
                    PreferenceUtil.putLong("invite_interest_id" + loginActivity.sourceId
                          , response.getIid());
                    PreferenceUtil.putString("invite_interest_name" + loginActivity.sourceId
                          , response.getInterestName());
                    loginActivity.finishWithRole(response.getIid());
                }
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request parses to RegisterV2CreateUserResponse, and otherwise it
        // throws ClassCastException.
        handleRegisterResponse((RegisterV2CreateUserResponse) response);
    }
}
