/*
 * Processes the server's reply to the registration sent by WeiboLoginHelper.registerWithToken. A
 * reply with no last used role and a uid of 0 counts as bad data. A successful reply stores the
 * user id and login name. If that user has no roles yet, it records pendingUid on the helper and
 * asks Weibo for the profile through the helper's shared userInfoListener. Every successful reply
 * then goes to the helper's LoginController. Any other reply hides progress and clears the access
 * token.
 */
package com.zenvolio.app.third.weibo;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.util.PreferenceUtil;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserOfThreeResponse;
import com.zenvolio.app3013.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

class RegisterResponseListener extends MyResponseListener {

	final WeiboLoginHelper owner;
	final Oauth2AccessToken token;

	RegisterResponseListener(WeiboLoginHelper outerOwner, Context context,
			boolean showProgress, Oauth2AccessToken accounts) {
		super(context, showProgress);
		owner = outerOwner;
		token = accounts;
	}

	public void handleRegisterResponse(RegisterV2CreateUserOfThreeResponse response) {
		super.onResponse(response);
        // This check comes before isSuccess, so a reply flagged successful but missing both uid
        // and role still fails.
        if (response.getLastUsedRole() == null
                && response.getUid() == 0) {
            owner.activity.hideProgress();
            AppApplication.setAccessToken(null);
            BaseUtils.showToastShort(owner.activity, "服务器返回数据失败");
        } else if (response.isSuccess()) {
            PreferenceUtil.putString("login_username", "");
            AppApplication.setUserId(response.getUid());
            PreferenceUtil.putString("account_bind_phone", response.getLoginName());
            // pendingUid is set before the profile request so that WeiboUserInfoListener can pass
            // it on to role creation.
            if(response.getRoles() == null || response.getRoles().size() == 0) {
                owner.pendingUid = response.getUid();
                owner.userInfoRequest = new WeiboUserInfoRequest(owner.activity,
                		AppApplication.getAppContext().getString(R.string.weibo_key),
                        token);
                // Long.parseLong throws NumberFormatException if the token uid is not numeric.
                owner.userInfoRequest.requestUserInfo(Long.parseLong(token.getUid()),
                        owner.userInfoListener);
            }
            // One controller is kept for the helper's lifetime so release() can cancel its tasks.
            // externalMode selects 2, otherwise 0.
            if(owner.loginFlowHandler == null)
                owner.loginFlowHandler = new LoginController(owner.activity, owner.activity.externalMode ? 2 : 0);
            // This runs whether or not a profile request was started above.
            owner.loginFlowHandler.handleLoginResponse(response, -1);

        } else {
            owner.activity.hideProgress();
            AppApplication.setAccessToken(null);
        }
    }


	@Override
	public void onResponse(Object response) {
		handleRegisterResponse((RegisterV2CreateUserOfThreeResponse) response);
	}
}
