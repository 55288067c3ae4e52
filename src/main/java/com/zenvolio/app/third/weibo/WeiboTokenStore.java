package com.zenvolio.app.third.weibo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * Keeps the Weibo token of the last sign-in in its own preferences file, so that logout() can
 * revoke it later.
 */
public class WeiboTokenStore {

	private static final String PREFERENCES_NAME = "weibo_token";

	private static SharedPreferences preferences(Context context) {
		return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * The expiry is kept as a time, so a token read back later has only what is left of its life.
	 */
	public static void saveToken(Context context, Oauth2AccessToken token) {
		if (token == null) {
			return;
		}
		preferences(context).edit()
				.putString("uid", token.getUid())
				.putString("access_token", token.getToken())
				.putLong("expires_time", token.getExpiresTime())
				.apply();
	}

	/**
	 * The token kept, or null when none is; an expired one comes back, but not as a valid
	 * session.
	 */
	public static Oauth2AccessToken readToken(Context context) {
		SharedPreferences prefs = preferences(context);
		if (!prefs.contains("access_token")) {
			return null;
		}
		Bundle values = new Bundle();
		values.putString("uid", prefs.getString("uid", ""));
		values.putString("access_token", prefs.getString("access_token", ""));
		long left = (prefs.getLong("expires_time", 0) - System.currentTimeMillis()) / 1000;
		values.putString("expires_in", String.valueOf(Math.max(left, 0)));
		return Oauth2AccessToken.parseAccessToken(values);
	}

	public static void clearToken(Context context) {
		preferences(context).edit().clear().apply();
	}
}
