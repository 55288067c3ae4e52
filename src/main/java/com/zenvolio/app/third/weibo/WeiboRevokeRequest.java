/*
 * Revokes the Weibo OAuth token by POSTing parameters built from the app key, plus the access
 * token added by WeiboBaseRequest.request, to the revoke endpoint; with no token it only logs an
 * error.
 */
package com.zenvolio.app.third.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

public class WeiboRevokeRequest extends WeiboBaseRequest {

	public WeiboRevokeRequest(Context context, String appKey,
			Oauth2AccessToken accessToken) {
		super(context, appKey, accessToken);
	}

	public void revokeToken(RequestListener listener) {
		WeiboParameters params = new WeiboParameters(appKey);
		String url = "https://api.weibo.com/oauth2/revokeoauth2";
		request(url, params, "POST", listener);
	}

}
