package com.zenvolio.app.module.base.account.activity;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;

import java.util.List;

/**
 * Answer to the account request of the second register step. A new account keeps its token, drops
 * the roles of any earlier account and goes on to create its first role, in the interest it was
 * invited to when there is one.
 */
class CreateUserResponseListener extends MyResponseListener {
    final BusinessRegisterActivity activity;

    CreateUserResponseListener(BusinessRegisterActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleCreateUserResponse(RegisterV2CreateUserResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
            activity.accountId = response.getUid();
            AppApplication.setUserId(0L);
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            AppApplication.setRoles((List) null);
            AppApplication.setAccessToken(response.getToken());
            HistoryAccountHandler.saveHistoryAccount(activity.loginName, System.currentTimeMillis(), "", "");
            if (BaseUtils.hasCompanyIdentifier(activity)) {
                activity.openCreateRole(BaseUtils.getCompanyInterestId(activity));
            } else if (response.getIid() != 0L) {
                PreferenceUtil.putLong("invite_interest_id" + activity.accountId, response.getIid());
                PreferenceUtil.putString("invite_interest_name" + activity.accountId, response.getInterestName());
                activity.openCreateRole(response.getIid());
            } else {
                activity.openCreateRole(0L);
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCreateUserResponse((RegisterV2CreateUserResponse) response);
    }
}
