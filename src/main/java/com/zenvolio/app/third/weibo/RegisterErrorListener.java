/*
 * Handles a failed third-party registration request: after the base error handling runs, it clears
 * the stored access token and shows a login-failed toast only while the network is available.
 */
package com.zenvolio.app.third.weibo;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.receiver.NetworkReceiver;

class RegisterErrorListener extends MyResponseErrorListener {

	final WeiboLoginHelper owner;

	RegisterErrorListener(WeiboLoginHelper outerOwner, Context context) {
		super(context);
		owner = outerOwner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		super.onErrorResponse(error);
		AppApplication.setAccessToken(null);
		if (NetworkReceiver.isNetworkAvailable())
			BaseUtils.showToastShort(AppApplication.getAppContext(), "登录失败");
	}

}
