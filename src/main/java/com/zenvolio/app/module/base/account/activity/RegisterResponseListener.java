/*
 * Handles the create-user response for the no-verify-code register screen. On success it stores
 * the discovery flag, the bound login name and the new uid, clears previous roles, and saves the
 * access token. It then records the account in history and finishes with an interest id from the
 * company setting or the response. On failure with sub code "login_name_not_unique", it shows the
 * already-registered dialog.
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

class RegisterResponseListener
        extends MyResponseListener {

    final NoVerifyCodeRegisterActivity activity;
    final String phone;
    final String loginName;

    RegisterResponseListener(
            NoVerifyCodeRegisterActivity activity
            , Context context
            , String phone, String loginName) {
        super(context);
        this.activity = activity;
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
            activity.sourceId = response.getUid();
            // The global user id is set to 0, while the new uid goes to activity.sourceId, which
            // keys the invite preferences below.
            AppApplication.setUserId(0L);

            PreferenceUtil.putString("account_bind_phone"
                    , response.getLoginName());

            // Clearing the roles before the new token is saved keeps a previous account's roles
            // from staying attached to this one.
            AppApplication.setRoles((List) null);  //先去除旧的角色
            AppApplication.setCurrentRoleFirst((UserRole) null);

            //保存用户AccessToken
            AppApplication.setAccessToken(response.getToken());


            // The history entry uses the phone and login name passed in at construction, with the
            // current time.
            HistoryAccountHandler.saveHistoryAccount(phone
                    , System.currentTimeMillis(), loginName, "");

            // With a company identifier, the response's iid is ignored and the company's interest
            // id is used instead.
            if (BaseUtils.hasCompanyIdentifier(activity)) {
                //公司App逻辑特殊，这里进行单独处理
                activity.finishWithRole(BaseUtils.getCompanyInterestId(activity));
            } else {
                    // With an iid of 0, nothing is stored and finishWithRole receives 0.
                    if (response.getIid() == 0L) {
                        activity.finishWithRole(0L);
                    } else {
                        // The keys carry the uid as a suffix, e.g. uid 42 writes
                        // "invite_interest_id42" and "invite_interest_name42".
                        PreferenceUtil.putLong("invite_interest_id" + activity.sourceId
                                , response.getIid());
                        PreferenceUtil.putString("invite_interest_name" + activity.sourceId
                                , response.getInterestName());
                        activity.finishWithRole(response.getIid());
                    }
                }
        } else {
            // Putting the constant first keeps a null sub code from throwing, and other sub codes
            // show nothing extra here.
            if("login_name_not_unique".equals(response.getSubCode())) {
                //提示账号已经存在的弹窗
                activity.showRegisteredDialog();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        // The cast assumes the request parses to RegisterV2CreateUserResponse.
        handleRegisterResponse((RegisterV2CreateUserResponse) response);
    }
}
