/*
 * A base for API parameter objects. It defaults to POST, exposes the inherited header, param and
 * path-param maps, and adds the token as a form param when one is present.
 */
package com.zenvolio.app.network.restful.api;

import android.text.TextUtils;

import com.android.volley.Request;
import com.zenvolio.app.app.AppApplication;

import java.util.Map;

public abstract class BaseApiParam extends AbstractParam {

	public BaseApiParam() {
		// Falls back to the application's current access token when none is given.
		this(AppApplication.getAccessToken());
	}

	public BaseApiParam(String token) {
		super(token);
        if(!TextUtils.isEmpty(token)) {
            setParam("token", token);
        }
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return Request.Method.POST;
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

}
