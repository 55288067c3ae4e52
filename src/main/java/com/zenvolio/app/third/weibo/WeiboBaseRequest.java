/*
 * Base for Weibo open API calls: subclasses build parameters and call request, which adds the
 * stored access token and sends the call asynchronously through the SDK runner, reporting to the
 * given listener.
 */
package com.zenvolio.app.third.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

public abstract class WeiboBaseRequest {
	private final static String TAG = WeiboBaseRequest.class.getName();
	protected Context context;
	protected Oauth2AccessToken accessToken;
	protected String appKey;
	
	public WeiboBaseRequest(Context context, String appKey,
			Oauth2AccessToken accessToken) {
		super();
		this.context = context;
		this.appKey = appKey;
		this.accessToken = accessToken;
	}

	protected void request(String url, WeiboParameters params,
			String httpMethod, RequestListener listener) {
		// Any missing argument only logs an error and returns, so the listener is never called.
		if (accessToken == null || TextUtils.isEmpty(url) || params == null
				|| TextUtils.isEmpty(httpMethod) || listener == null) {
			LogUtil.e(TAG, "Argument error!");
			return;
		}

		// The token is written into the caller's own params object.
		params.put("access_token", accessToken.getToken());
		AsyncWeiboRunner weiboRunner = new AsyncWeiboRunner(context);
		weiboRunner.requestAsync(url, params, httpMethod, listener);
	}
	
}
