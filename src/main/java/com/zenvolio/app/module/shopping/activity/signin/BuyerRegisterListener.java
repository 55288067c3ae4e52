/*
 * Handles the result of creating a buyer account. On success it resets the session state in
 * AppApplication, saves the new token and a history entry, and opens role creation with an
 * interest id. That id comes from the company identifier if there is one, otherwise from the
 * response's invite, otherwise it is 0. A non-unique login name shows a toast; any other failure
 * only gets the base handling.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

import java.util.List;

class BuyerRegisterListener extends MyResponseListener {

  final String username;
  final String password;
  final BuyerRegisterActivity activity;

  BuyerRegisterListener(BuyerRegisterActivity activity, Context context,
                               String username, String password) {
    super(context);
    this.activity = activity;
    this.username = username;
    this.password = password;
  }

  public void handleCreateUserResponse(RegisterV2CreateUserResponse response) {
    super.onResponse(response);
    if (response.isSuccess()) {
      // The new uid is kept on the activity, while the global user id is set to 0 and the roles
      // and current role are cleared. This way nothing is carried over from an earlier session
      // before role creation.
      PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
      this.activity.userId2 = response.getUid();
      AppApplication.setUserId(0L);
      PreferenceUtil.putString("account_bind_phone", response.getLoginName());
      AppApplication.setRoles((List) null);
      AppApplication.setCurrentRoleFirst((UserRole) null);
      AppApplication.setAccessToken(response.getToken());
      HistoryAccountHandler.saveHistoryAccount(
          this.username, System.currentTimeMillis(), this.password, "");
      // The company identifier takes priority over any invite interest in the response.
      if (BaseUtils.hasCompanyIdentifier(this.activity)) {
        this.activity.goToCreateRole(BaseUtils.getCompanyInterestId(this.activity));
      } else if (response.getIid() != 0L) {
        // The invite interest is stored under keys that end with the new uid, so each account has
        // its own entry. For example, uid 42 gives "invite_interest_id42" and
        // "invite_interest_name42".
        PreferenceUtil.putLong("invite_interest_id" + this.activity.userId2,
            response.getIid());
        PreferenceUtil.putString("invite_interest_name" + this.activity.userId2,
            response.getInterestName());
        this.activity.goToCreateRole(response.getIid());
      } else {
        this.activity.goToCreateRole(0L);
      }
    } else if ("login_name_not_unique".equals(response.getSubCode())) {
      BaseUtils.showToastShort(
          this.activity, this.activity.getString(R.string.account_exist));
    }
  }

  @Override
  public void onResponse(Object o) {
    // The response must be a RegisterV2CreateUserResponse, or this cast throws.
    this.handleCreateUserResponse((RegisterV2CreateUserResponse) o);
  }

}
