/*
 * Handles the response to a buyer login. A failure clears the token and may show an "account not
 * exist" toast. A success saves the account details to preferences, to AppApplication and to the
 * account history, and then passes the response to a LoginController held on the activity. That
 * controller is created on first use, and the activity's externalMode decides which mode it gets.
 */
package com.zenvolio.app.module.shopping.activity.signin;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.handler.HistoryAccountHandler;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2LoginResponse;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app3013.R;

/**
 * The username and password are those submitted with this request. They are written to preferences
 * and to the history after a successful login.
 */
class BuyerLoginListener extends MyResponseListener {

  final BuyerLoginActivity activity;
  final String username;
  final String password;

  BuyerLoginListener(BuyerLoginActivity activity, Context context, boolean showDialog,
                            String username, String password) {
    super(context, showDialog);
    this.activity = activity;
    this.username = username;
    this.password = password;
  }

  /**
   * Base handling runs first for both outcomes.
   */
  public void handleLoginResponse(RegisterV2LoginResponse response) {
    super.onResponse(response);
    if (!response.isSuccess()) {
      this.activity.hideProgress();
      AppApplication.setAccessToken(null);
      // The toast appears only when the sub-code is "5" and the sub-message equals the localized
      // account_not_exist text. It is shown whether or not the username contains '@'. Any other
      // failure only hides the progress and clears the token.
      if (("5".equals(response.getSubCode())) && (this.activity.getString(
          R.string.account_not_exist).equals(response.getSubMsg()))) {
        if (this.username.contains("@")) {
          BaseUtils.showToastShort(
              this.activity, this.activity.getString(R.string.account_not_exist));
        } else {
          BaseUtils.showToastShort(
              this.activity, this.activity.getString(R.string.account_not_exist));
        }
      }
    } else {
      PreferenceUtil.putInt("discovery_show", response.getDiscoverType());
      // Saved under login_username, which RoleSelectTask and CreateRoleListener read back later.
      PreferenceUtil.putString("login_username", this.username);
      AppApplication.setUserId(BaseUtils.nonNullNumber(response.getUid())
          .longValue());
      PreferenceUtil.putString("account_bind_phone", response.getLoginName());
      HistoryAccountHandler.saveHistoryAccount(
          this.username, System.currentTimeMillis(), password, "");
      // An existing helper is reused, so externalMode only matters when the first successful
      // response arrives. The mode is 2 in external mode and 0 otherwise.
      if (this.activity.loginHelper == null) {
        LoginController loginHelper;
        if (this.activity.externalMode) {
          loginHelper = new LoginController(this.activity, 2);
        } else {
          loginHelper = new LoginController(this.activity, 0);
        }
        this.activity.loginHelper = loginHelper;
      }
      this.activity.loginHelper.handleLoginResponse(response, 2);
    }
  }

  @Override
  public void onResponse(Object o) {
    // The response must be a RegisterV2LoginResponse, or this cast throws.
    this.handleLoginResponse((RegisterV2LoginResponse) o);
  }

}
