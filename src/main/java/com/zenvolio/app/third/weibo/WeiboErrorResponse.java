/*
 * Parses a Weibo error JSON string into its error, error_code and request fields; an empty or null
 * string gives null.
 */
package com.zenvolio.app.third.weibo;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiboErrorResponse {
	public String error;
	public String errorCode;
	public String request;

	public static WeiboErrorResponse parse(String errorStr) {
		if (TextUtils.isEmpty(errorStr)) {
			return null;
		}
		WeiboErrorResponse response = new WeiboErrorResponse();
		// Malformed JSON is only logged, so a non-null object with null fields comes back; missing
		// keys give empty strings from optString.
		try {
			JSONObject jobj = new JSONObject(errorStr);
			response.error = jobj.optString("error");
			response.errorCode = jobj.optString("error_code");
			response.request = jobj.optString("request");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

	@Override
	public String toString() {
		return "error: " + error + ", error_code: " + errorCode
				+ ", request: " + request;
	}
}
