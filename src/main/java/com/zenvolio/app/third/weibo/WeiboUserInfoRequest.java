/*
 * Fetches one Weibo user's profile: requestUserInfo sends a GET to users/show.json with the app
 * key and uid through the inherited request method, and the listener gets the response.
 */
package com.zenvolio.app.third.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * Reads a Weibo user's public profile (users/show), whose JSON RoleResponse parses.
 */
public class WeiboUserInfoRequest extends WeiboBaseRequest {

	public WeiboUserInfoRequest(Context context, String appKey,
			Oauth2AccessToken accessToken) {
		// The base class keeps appKey, which requestUserInfo reads to build its parameters.
		super(context, appKey, accessToken);
	}

	public void requestUserInfo(long uid, RequestListener listener) {
		WeiboParameters params = new WeiboParameters(appKey);
		params.put("uid", String.valueOf(uid));
		request("https://api.weibo.com/2/users/show.json", params, "GET", listener);
	}

}
