/*
 * Drives Weibo login for an activity. The constructor wires the login button to WeiboAuthCallback,
 * which calls registerWithToken once authorization succeeds. The package-visible fields are state
 * shared with the listener classes: RegisterResponseListener fills pendingUid, userInfoRequest and
 * loginFlowHandler, and WeiboUserInfoListener reads pendingUid and the activity.
 */
package com.zenvolio.app.third.weibo;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.AesUtil;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.ImeiProvider;
import com.zenvolio.app.util.LoginController;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.ApiParam;
import com.zenvolio.app.network.restful.api.ApiRequest;
import com.zenvolio.app.network.restful.api.request.account.RegisterV2CreateUserOfThreeResponse;
import com.zenvolio.app.view.common.LoginButton;
import com.zenvolio.app3013.R;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import java.security.SecureRandom;

/**
 * 微博授权辅助类, 用于完成登录/退出操作
 * 
 * 若要进行退出操作，必须先完成授权操作将 Token 令牌存于{@link WeiboTokenStore}中
 * 
 */
public class WeiboLoginHelper {

	/**
	 * One listener instance is reused for every profile request this helper starts.
	 */
	RequestListener userInfoListener = new WeiboUserInfoListener(this);

	BaseActivity activity;
	private LoginButton loginButton;

	/**
	 * This stays null until a successful registration reply arrives; until then release does
	 * nothing.
	 */
	LoginController loginFlowHandler;

	/**
	 * Server uid of a newly registered user without roles, read when role creation starts.
	 */
	long pendingUid;
	WeiboUserInfoRequest userInfoRequest;
	
	public WeiboLoginHelper(BaseActivity activity, LoginButton loginButton) {
		this.activity = activity;
		this.loginButton = loginButton;
		setupLoginButton();
	}

	private void setupLoginButton() {
		AuthInfo authInfo = new AuthInfo(activity, AppApplication.getAppContext().getString(R.string.weibo_key),
				"http://api.weibo.com/oauth2/default.html", "email");
		if (loginButton != null) {
			loginButton.setAuthInfo(authInfo, new WeiboAuthCallback(this));
		}
	}

	public void logout() {
		Oauth2AccessToken accessToken = WeiboTokenStore.readToken(activity);
		WeiboRevokeRequest logoutRequest = new WeiboRevokeRequest(activity, AppApplication.getAppContext().getString(R.string.weibo_key),
				accessToken);
		// The token is read before the store is cleared, so the revoke request still holds it
		// after local state is gone.
		WeiboTokenStore.clearToken(activity);
		logoutRequest.revokeToken(new EmptyRevokeListener(this));
	}

	public void registerWithToken(Oauth2AccessToken accessToken) {

        final ApiParam p =
                new ApiParam("");
        p.setResponseClazz(RegisterV2CreateUserOfThreeResponse.class);
        p.setUrl(ApiUrls.REGISTER_THIRD_PARTY_URL);
        p.putParam("deviceInfo", BaseUtils.buildRegisterParams(2));
        p.putParam("loginName", accessToken.getUid());
        try {
            // The password is the Weibo uid plus a random six-digit number: nextDouble in [0,1)
            // times 9 plus 1 gives [1,10), and times 100000, truncated, gives 100000 to 999999
            // (e.g. 0.5 gives 550000). If encryption throws, the request goes out without a
            // password.
            p.putParam("password", AesUtil.encrypt(accessToken.getUid() + "&FINGER&" + ((int) ((new SecureRandom().nextDouble() * 9 + 1) * 100000)), "YOUR_AES_KEY_16B"));
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        p.putParam("registImei", new ImeiProvider(activity).getImei().toString());
        RegisterResponseListener
        l = new RegisterResponseListener(this, activity, false, accessToken);
        final ApiRequest<RegisterV2CreateUserOfThreeResponse> apiRequest = new ApiRequest<RegisterV2CreateUserOfThreeResponse>(p,
                l, new RegisterErrorListener(this, activity));

        activity.sendRequest(apiRequest);

	
	}

	public void release() {
		if (loginFlowHandler != null) {
			loginFlowHandler.cancelTasks();
		}
	}

}
