/*
 * Receives the result of the token revoke request that logout starts and ignores both success and
 * failure, so logout never reports an outcome.
 */
package com.zenvolio.app.third.weibo;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class EmptyRevokeListener implements RequestListener {

	
	final WeiboLoginHelper owner;
	
	EmptyRevokeListener(WeiboLoginHelper helper) {
		owner = helper;
	}

	@Override
	public void onComplete(String response) {
		//empty implement
	}

	@Override
	public void onWeiboException(WeiboException e) {
		//empty implement
	}

}
