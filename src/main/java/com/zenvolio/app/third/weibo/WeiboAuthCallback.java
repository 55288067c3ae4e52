/*
 * Receives the result of the Weibo authorization started by the login button. On success it parses
 * the token from the returned bundle, saves it through WeiboTokenStore and hands it to
 * WeiboLoginHelper.registerWithToken. Cancel and errors only show a toast.
 */
package com.zenvolio.app.third.weibo;

import android.os.Bundle;
import android.widget.Toast;

import com.zenvolio.app3013.R;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class WeiboAuthCallback implements WeiboAuthListener {

	final WeiboLoginHelper owner;

	WeiboAuthCallback(WeiboLoginHelper outerOwner) {
		owner = outerOwner;
	}

	@Override
	public void onCancel() {
		Toast.makeText(owner.activity, R.string.weibosdk_demo_toast_auth_canceled,
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Bundle values) {
		Oauth2AccessToken accessToken = Oauth2AccessToken
				.parseAccessToken(values);
		// A missing or invalid token is dropped silently, with no toast.
		if (accessToken != null && accessToken.isSessionValid()) {
			// 保存 Token
			WeiboTokenStore.saveToken(
					owner.activity.getApplicationContext(), accessToken);
			owner.registerWithToken(accessToken);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
		Toast.makeText(owner.activity, e.getMessage(), Toast.LENGTH_SHORT)
				.show();
	}
}
